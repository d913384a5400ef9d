/*
 * Callback for each send-message response from the chat service. Typing and chat-ended messages
 * become status events on the service's statusSubject. A null message or any other message kind
 * emits nothing, and every call returns Unit.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.models.chat.ChatStatus;
import au.gov.dravilix.nrs.domain.models.chat.connect.DisconnectResponse;
import au.gov.dravilix.nrs.domain.models.chat.message.AgentTypingResponse;
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatMessage;
import au.gov.dravilix.nrs.domain.models.chat.message.NrsChatSendMessageResponse;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatMessageHandler extends Lambda implements Function1 {
    public final ChatServiceImpl presenter;

    @Override
    public Object invoke(Object obj) {
        NrsChatSendMessageResponse nrsChatSendMessageResponse = (NrsChatSendMessageResponse) obj;
        Intrinsics.checkNotNullParameter(nrsChatSendMessageResponse, "it");
        ChatServiceImpl service = this.presenter;
        NrsChatMessage message = nrsChatSendMessageResponse.getMessage();
        Objects.requireNonNull(service);
        if (message != null) {
            if (message instanceof NrsChatMessage.TypingNow) {
                // Typing-now and typing-paused map to the same response type, with true or false
                // as the typing flag.
                service.statusSubject.onNext(new ChatStatus.Success(new AgentTypingResponse(service.guidOf(message), true)));
            } else if (message instanceof NrsChatMessage.TypingPaused) {
                service.statusSubject.onNext(new ChatStatus.Success(new AgentTypingResponse(service.guidOf(message), false)));
            } else if (message instanceof NrsChatMessage.ChatEnded) {
                // The disconnect event is emitted before disconnect() runs, so subscribers receive
                // it before the service tears down.
                service.statusSubject.onNext(new ChatStatus.Success(new DisconnectResponse(service.guidOf(message))));
                service.disconnect();
            }
        }
        return Unit.INSTANCE;
    }

    public ChatMessageHandler(ChatServiceImpl service) {
        super(1);
        this.presenter = service;
    }
}
