/*
 * Holds one immutable snapshot of the chat screen: phone number, connection status, send and
 * location button states, an end-of-chat flag and the message list. Every reference field is
 * checked for null on construction. The mask constructor and the static copy pick values bit by
 * bit, with bits 1, 2, 4, 8, 16 and 32 following the field order of the main constructor. equals,
 * hashCode and toString all read the same six fields, so states built from equal parts compare
 * equal and hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ChatState implements StateSnapshot {
    /**
     * The list passed in is stored as it is, with no copy made here, so later changes to that list
     * show through this state.
     */
    public final List<ChatItemModels> messages;
    public final ChatConnectionStatus chatConnection;
    public final SendButtonState sendButtonState;
    public final LayoutVariant locationButtonState;
    public final String phoneNumber;
    /**
     * Defaults to true when built through the mask constructor.
     */
    public final boolean isNotChatEnd;

    /**
     * Parameter order is phoneNumber, chatConnection, sendButtonState, locationButtonState,
     * isNotChatEnd, messages, which is the order the mask bits follow.
     */
    public ChatState(String phoneNumber, ChatConnectionStatus chatConnection, SendButtonState sendButtonState, LayoutVariant locationButtonState, boolean isNotChatEnd, List<? extends ChatItemModels> messages) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(chatConnection, "chatConnection");
        Intrinsics.checkNotNullParameter(sendButtonState, "sendButtonState");
        Intrinsics.checkNotNullParameter(locationButtonState, "locationButtonState");
        Intrinsics.checkNotNullParameter(messages, "messages");
        this.phoneNumber = phoneNumber;
        this.chatConnection = chatConnection;
        this.sendButtonState = sendButtonState;
        this.locationButtonState = locationButtonState;
        this.isNotChatEnd = isNotChatEnd;
        // The cast only widens List<? extends ChatItemModels> to List<ChatItemModels>.
        this.messages = (List<ChatItemModels>) messages;
    }

    /**
     * Each set bit in mask keeps that field from chatState instead of the argument: 1 phoneNumber, 2
     * chatConnection, 4 sendButtonState, 8 locationButtonState, 16 isNotChatEnd, 32 messages. For
     * example, mask = 33 keeps phoneNumber and messages and takes the other four from the arguments.
     */
    public static ChatState copy(ChatState chatState, String phoneNumber, ChatConnectionStatus chatConnection, SendButtonState sendButtonState, LayoutVariant locationButtonState, boolean isNotChatEnd, List messages, int mask) {
        if ((mask & 1) != 0) {
            phoneNumber = chatState.phoneNumber;
        }
        if ((mask & 2) != 0) {
            chatConnection = chatState.chatConnection;
        }
        if ((mask & 4) != 0) {
            sendButtonState = chatState.sendButtonState;
        }
        if ((mask & 8) != 0) {
            locationButtonState = chatState.locationButtonState;
        }
        if ((mask & 16) != 0) {
            isNotChatEnd = chatState.isNotChatEnd;
        }
        if ((mask & 32) != 0) {
            messages = chatState.messages;
        }
        // The null checks run after the mask is applied, so a null argument whose bit is set is
        // replaced first: copy(s, null, c, b, l, true, m, 1) succeeds and takes phoneNumber from
        // s.
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(chatConnection, "chatConnection");
        Intrinsics.checkNotNullParameter(sendButtonState, "sendButtonState");
        Intrinsics.checkNotNullParameter(locationButtonState, "locationButtonState");
        Intrinsics.checkNotNullParameter(messages, "messages");
        // The result is always a new object, and chatState itself is left unchanged.
        return new ChatState(phoneNumber, chatConnection, sendButtonState, locationButtonState, isNotChatEnd, messages);
    }

    /**
     * Each set bit in mask selects a default: "" for phoneNumber, the Default instances for
     * connection and send button, CompactLayout for the location button, true for isNotChatEnd,
     * an empty list for messages. A clear bit takes the argument.
     */
    public ChatState(String phoneNumber, ChatConnectionStatus chatConnection, SendButtonState sendButtonState, LayoutVariant locationButtonState, boolean isNotChatEnd, List messages, int mask) {
        // Arguments whose bit is set are ignored, so callers may pass null or false in those
        // places.
        this((mask & 1) != 0 ? "" : phoneNumber, (mask & 2) != 0 ? ChatConnectionStatus.Default.INSTANCE : chatConnection, (mask & 4) != 0 ? SendButtonState.Default.INSTANCE : sendButtonState, (mask & 8) != 0 ? LayoutVariant.CompactLayout.INSTANCE : locationButtonState, (mask & 16) != 0 ? true : isNotChatEnd, (mask & 32) != 0 ? java.util.Collections.emptyList() : messages);
    }

    public ChatState() {
        // 63 is 1+2+4+8+16+32, which sets all six bits, so each field takes its default and
        // isNotChatEnd ends up true despite the false passed here.
        this(null, null, null, null, false, null, 63);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatState)) {
            return false;
        }
        ChatState chatState = (ChatState) obj;
        // The messages are compared with List.equals, which means element by element and in order.
        if (Intrinsics.areEqual(this.phoneNumber, chatState.phoneNumber) && Intrinsics.areEqual(this.chatConnection, chatState.chatConnection) && Intrinsics.areEqual(this.sendButtonState, chatState.sendButtonState) && Intrinsics.areEqual(this.locationButtonState, chatState.locationButtonState) && this.isNotChatEnd == chatState.isNotChatEnd && Intrinsics.areEqual(this.messages, chatState.messages)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The fields are folded with multiplier 31 in constructor order, with the boolean counted
        // as 1 or 0 and messages added last.
        int hashCode = (this.locationButtonState.hashCode() + ((this.sendButtonState.hashCode() + ((this.chatConnection.hashCode() + (this.phoneNumber.hashCode() * 31)) * 31)) * 31)) * 31;
        return this.messages.hashCode() + ((hashCode + (this.isNotChatEnd ? 1 : 0)) * 31);
    }

    public final String toString() {
        // Renders the class name followed by each field through its own toString, in constructor
        // order.
        StringBuilder sb = new StringBuilder();
        sb.append("ChatState(phoneNumber=");
        sb.append(this.phoneNumber);
        sb.append(", chatConnection=");
        sb.append(this.chatConnection);
        sb.append(", sendButtonState=");
        sb.append(this.sendButtonState);
        sb.append(", locationButtonState=");
        sb.append(this.locationButtonState);
        sb.append(", isNotChatEnd=");
        sb.append(this.isNotChatEnd);
        sb.append(", messages=");
        sb.append(this.messages);
        sb.append(")");
        return sb.toString();
    }
}
