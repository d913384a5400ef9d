package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the chat screen; a change is made by building a new instance through copy.
 */
public final class ChatState implements StateSnapshot {
    public final List<ChatItemModels> messages;
    public final ChatConnectionStatus chatConnection;
    public final SendButtonState sendButtonState;
    public final LayoutVariant locationButtonState;
    public final String phoneNumber;
    public final boolean isNotChatEnd;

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
        this.messages = (List<ChatItemModels>) messages;
    }

    /**
     * Each set bit in i keeps that field from chatState instead of the argument: 1 phoneNumber, 2
     * chatConnection, 4 sendButtonState, 8 locationButtonState, 16 isNotChatEnd, 32 messages. For
     * example, i = 33 keeps phoneNumber and messages and takes the other four from the arguments.
     */
    public static ChatState copy(ChatState chatState, String str, ChatConnectionStatus chatConnectionStatus, SendButtonState sendButtonState, LayoutVariant layoutVariant, boolean notChatEnd, List messages, int i) {
        if ((i & 1) != 0) {
            str = chatState.phoneNumber;
        }
        String phoneNumber = str;
        if ((i & 2) != 0) {
            chatConnectionStatus = chatState.chatConnection;
        }
        ChatConnectionStatus chatConnection = chatConnectionStatus;
        if ((i & 4) != 0) {
            sendButtonState = chatState.sendButtonState;
        }
        SendButtonState sendButtonState2 = sendButtonState;
        if ((i & 8) != 0) {
            layoutVariant = chatState.locationButtonState;
        }
        LayoutVariant locationButtonState = layoutVariant;
        if ((i & 16) != 0) {
            notChatEnd = chatState.isNotChatEnd;
        }
        boolean isNotChatEnd = notChatEnd;
        if ((i & 32) != 0) {
            messages = chatState.messages;
        }
        List messages2 = messages;
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        Intrinsics.checkNotNullParameter(chatConnection, "chatConnection");
        Intrinsics.checkNotNullParameter(sendButtonState2, "sendButtonState");
        Intrinsics.checkNotNullParameter(locationButtonState, "locationButtonState");
        Intrinsics.checkNotNullParameter(messages2, "messages");
        return new ChatState(phoneNumber, chatConnection, sendButtonState2, locationButtonState, isNotChatEnd, messages2);
    }

    /**
     * Each set bit in i selects a default: "" for phoneNumber, the Default instances for
     * connection and send button, CompactLayout for the location button, true for isNotChatEnd,
     * an empty list for messages. A clear bit takes the argument.
     */
    public ChatState(String str, ChatConnectionStatus chatConnectionStatus, SendButtonState sendButtonState, LayoutVariant layoutVariant, boolean isNotChatEnd, List list, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? ChatConnectionStatus.Default.INSTANCE : chatConnectionStatus, (i & 4) != 0 ? SendButtonState.Default.INSTANCE : sendButtonState, (i & 8) != 0 ? LayoutVariant.CompactLayout.INSTANCE : layoutVariant, (i & 16) != 0 ? true : isNotChatEnd, (i & 32) != 0 ? java.util.Collections.emptyList() : list);
    }

    /**
     * Mask 63 sets all six bits, so every field takes its default.
     */
    public ChatState() {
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
        // All six fields take part; a new field must be added here, in hashCode and in toString.
        if (Intrinsics.areEqual(this.phoneNumber, chatState.phoneNumber) && Intrinsics.areEqual(this.chatConnection, chatState.chatConnection) && Intrinsics.areEqual(this.sendButtonState, chatState.sendButtonState) && Intrinsics.areEqual(this.locationButtonState, chatState.locationButtonState) && this.isNotChatEnd == chatState.isNotChatEnd && Intrinsics.areEqual(this.messages, chatState.messages)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31 in declaration order; the boolean adds 1 or 0.
        int hashCode = (this.locationButtonState.hashCode() + ((this.sendButtonState.hashCode() + ((this.chatConnection.hashCode() + (this.phoneNumber.hashCode() * 31)) * 31)) * 31)) * 31;
        boolean notChatEnd = this.isNotChatEnd;
        int i = notChatEnd ? 1 : 0;
        return this.messages.hashCode() + ((hashCode + i) * 31);
    }

    public final String toString() {
        String str = this.phoneNumber;
        ChatConnectionStatus chatConnectionStatus = this.chatConnection;
        SendButtonState sendButtonState = this.sendButtonState;
        LayoutVariant layoutVariant = this.locationButtonState;
        boolean notChatEnd = this.isNotChatEnd;
        List<ChatItemModels> list = this.messages;
        StringBuilder sb = new StringBuilder();
        sb.append("ChatState(phoneNumber=");
        sb.append(str);
        sb.append(", chatConnection=");
        sb.append(chatConnectionStatus);
        sb.append(", sendButtonState=");
        sb.append(sendButtonState);
        sb.append(", locationButtonState=");
        sb.append(layoutVariant);
        sb.append(", isNotChatEnd=");
        sb.append(notChatEnd);
        sb.append(", messages=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
