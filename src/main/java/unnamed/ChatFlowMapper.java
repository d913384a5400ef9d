/*
 * Maps each incoming ChatStatus to an Observable of follow-on statuses, with the branch chosen by
 * kind. Kind 0 starts a chat after a successful status. Kind 1 turns a close request into a close
 * call or a terminated status. Any other kind reacts to connection responses for a
 * ChatServiceImpl. The first and second fields carry the objects each branch casts to, so the
 * constructor arguments must match the kind, or apply fails with ClassCastException. Each branch
 * rejects a null capture or a null status with an exception that names the parameter, then returns
 * a single Observable.
 */
package unnamed;

import au.gov.dravilix.nrs.api.models.chat.NrsChatCloseRequest;
import au.gov.dravilix.nrs.domain.models.chat.ChatStatus;
import au.gov.dravilix.nrs.domain.models.chat.ChatSuccess;
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionPhoneNumber;
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionRequest;
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionWaitResponse;
import au.gov.dravilix.nrs.domain.models.chat.start.ChatStartRequest;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFlowMapper implements io.reactivex.functions.Function {
    /**
     * Selects the branch in apply: 0 and 1 use a ChatSession with a ChatStartRequest, and every
     * other value uses a ChatServiceImpl with a ConnectionRequest.
     */
    public final int kind;
    /**
     * Untyped captures whose real types depend on kind; they are cast inside apply on every call.
     */
    public final Object first, second;

    public ChatFlowMapper(Object the, Object it, int kind) {
        this.kind = kind;
        this.first = the;
        this.second = it;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                ChatSession the = (ChatSession) this.first;
                ChatStartRequest it = (ChatStartRequest) this.second;
                ChatStatus status = (ChatStatus) obj;
                Intrinsics.checkNotNullParameter(the, "this$0");
                Intrinsics.checkNotNullParameter(it, "$startRequest");
                Intrinsics.checkNotNullParameter(status, "status");
                // A success while a close is already requested short-circuits to the terminated
                // status instead of starting the chat.
                if (status instanceof ChatStatus.Success) {
                    if (the.closeRequested) {
                        return the.terminatedStatus();
                    } else {
                        // startWith makes the statusObservable output for this status come before
                        // anything ChatStartMapper produces from the same status.
                        Observable connectionOnDisconnectObservable =
                                Observable.just(status).switchMap(new ChatStartMapper(the, it))
                                        .startWith(the.statusObservable(status));
                        Intrinsics.checkNotNullExpressionValue(connectionOnDisconnectObservable, "just(status)\n           …tionOnDisconnect(status))");
                        return connectionOnDisconnectObservable;
                    }
                } else {
                    // Failures and any other non-success status go out through statusObservable
                    // without starting anything.
                    return the.statusObservable(status);
                }
            case 1:
                ChatSession chatSession = (ChatSession) this.first;
                ChatStartRequest request = (ChatStartRequest) this.second;
                ChatStatus status_ = (ChatStatus) obj;
                Intrinsics.checkNotNullParameter(chatSession, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(status_, "status");
                // A close was requested and the last status succeeded, so a close request is sent
                // over the connection.
                if (chatSession.closeRequested && status_ instanceof ChatStatus.Success) {
                    // The stored id may be absent; a null read is replaced with an empty string so
                    // the close request still has an id.
                    String storedId = chatSession.sessionIdSource.read();
                    // The close call runs on the session's scheduler, and each of its results is
                    // replaced by the value CloseStatusMapper computes.
                    Observable closeConnObservable = chatSession.chatApi.connect(
                            new NrsChatCloseRequest(
                                    storedId == null ? "" : storedId,
                                    0, request.getOmsServer()),
                            new CloseCallback(chatSession), false)
                            .subscribeOn(chatSession.scheduler)
                            .map(new CloseStatusMapper(chatSession));
                    Intrinsics.checkNotNullExpressionValue(closeConnObservable,
                            "private fun terminateSta….map { getCloseStatus() }");
                    return closeConnObservable;
                } else if (!chatSession.closeRequested || !(status_ instanceof ChatStatus.Failure)) {
                    Observable just = Observable.just(status_);
                    Intrinsics.checkNotNullExpressionValue(just, "just(status)");
                    return just;
                } else {
                    return chatSession.terminatedStatus();
                }
            default:
                ChatServiceImpl service = (ChatServiceImpl) this.first;
                ConnectionRequest connRequest = (ConnectionRequest) this.second;
                ChatStatus status__ = (ChatStatus) obj;
                Intrinsics.checkNotNullParameter(service, "this$0");
                Intrinsics.checkNotNullParameter(connRequest, "$request");
                Intrinsics.checkNotNullParameter(status__, "status");
                // Only success statuses carrying a known response type lead to further work;
                // everything else passes through as-is.
                if (status__ instanceof ChatStatus.Success) {
                    ChatStatus.Success success = (ChatStatus.Success) status__;
                    ChatSuccess statusResponse = success.getResponse();
                    // A wait response carries the session id, which is stored on the service so
                    // that a later phone-number response can build its start request.
                    if (statusResponse instanceof ConnectionWaitResponse) {
                        long sessionId =
                                ((ConnectionWaitResponse) statusResponse).getSessionId();
                        service.sessionId = sessionId;
                        return Observable.just(success);
                    } else if (statusResponse instanceof ConnectionPhoneNumber) {
                        return service.connection
                                .start(new ChatStartRequest(
                                        connRequest.getUuid(),
                                        connRequest.getCampaignId(),
                                        connRequest.getOmsServer(),
                                        service.sessionId))
                                .subscribeOn(service.scheduler)
                                .doOnNext(new SessionConsumer(service, 0))
                                .startWith(success);
                    } else {
                        return Observable.just(success);
                    }
                } else {
                    return Observable.just(status__);
                }
        }
    }
}
