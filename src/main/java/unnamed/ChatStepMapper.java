/*
 * An RxJava mapping function whose behaviour is picked by kind, reading and sharing the owning
 * chat service's state. Kind 0 passes a status through, or replaces it with the service's success
 * status while the service is disconnected. Kind 1 emits a snapshot of the chat history. Any other
 * kind builds a get-messages request from the service's stored cursor and calls the messages API.
 */
package unnamed;

import au.gov.dravilix.nrs.api.models.chat.NrsChatGetMessageRequest;
import au.gov.dravilix.nrs.api.models.executor.ServiceConnect;
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus;

import java.util.List;

import io.reactivex.Observable;
import okhttp3.internal.Util;
import kotlin.jvm.internal.Intrinsics;

public final class ChatStepMapper implements io.reactivex.functions.Function {
    public final int kind;
    public final ChatServiceImpl owner;
    
    public ChatStepMapper(ChatServiceImpl chatServiceImpl, int kind) {
        this.kind = kind;
        this.owner = chatServiceImpl;
    }
    
    @Override
    public final Object apply(Object object) {
        ChatServiceImpl service = this.owner;
        switch(this.kind) {
            case 0: {
                ChatStatus status = (ChatStatus)object;
                Intrinsics.checkNotNullParameter(service, "this$0"); 
                Intrinsics.checkNotNullParameter(status, "status");
                return service.disconnected ? service.successStatus() : status;
            }
            case 1: {
                Trigger trigger = (Trigger)object;
                Intrinsics.checkNotNullParameter(service, "this$0"); 
                Intrinsics.checkNotNullParameter(trigger, "it");
                ChatHistory history = service.chatHistory;
                List entries;
                // The copy is taken while holding the history's lock, so concurrent writers cannot
                // change the entries mid-copy. It is then emitted as one list.
                synchronized(history) {
                    entries = Util.toImmutableList(history.entries);
                }
                return Observable.just(entries);
            }
            default: {
                Long time = (Long)object;
                Intrinsics.checkNotNullParameter(service, "this$0"); 
                Intrinsics.checkNotNullParameter(time, "time");
                ServiceConnect messagesApi = service.getMessagesApi;
                String accountId;
                // A null account id is sent as an empty string. The request carries the last guid,
                // the last received time and the incoming time value.
                NrsChatGetMessageRequest request = new NrsChatGetMessageRequest(service.config.getOmsServer(),
                        (accountId = service.accountSession.getAccountId()) == null ? "" : accountId, service.lastGuid,
                        service.lastReceivedTime, time);
                return messagesApi.connect(request, new ConnectCallback(service), false).map(new ResponseMapper(service, 0));
            }
        }
    }
}
