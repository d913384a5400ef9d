package unnamed;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.databinding.FragmentChatBinding;
import au.gov.dravilix.nrs.ui.chat.ChatFragment;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/**
 * Maps each ChatInputAction to an effect on the fragment; any other action type throws
 * NoWhenBranchMatchedException.
 */
public final class ChatActionHandler extends LambdaBase implements Invocable {
    public final ChatFragment fragment;

    @Override
    public final Object invoke(Object o) {
        ChatInputAction action = (ChatInputAction) o;
        w03.g(action, "action");
        if (w03.b(action, ChatInputAction.ClearInput.INSTANCE)) {
            FragmentChatBinding fragmentChatBinding = this.fragment.binding;
            // A null binding never falls through; that branch always ends in a throw.
            if (fragmentChatBinding != null) {
                fragmentChatBinding.messageInputLayout.messageInput.getEditableText().clear();
            } else {
                w03.n("binding");
                throw null;
            }
        } else if (w03.b(action, ChatInputAction.FlaggedActionOff.INSTANCE)) {
            // Off and on differ only in the flag passed and the callback object built from the
            // fragment.
            ChatFragment.handleFlaggedAction(this.fragment, false, new nj(this.fragment));
        } else if (w03.b(action, ChatInputAction.FlaggedActionOn.INSTANCE)) {
            ChatFragment.handleFlaggedAction(this.fragment, true, new oj(this.fragment));
        } else if (w03.b(action, ChatInputAction.NavigateUp.INSTANCE)) {
            ChatFragment chatFragment = this.fragment;
            int i = ChatFragment.initMarker;
            Objects.requireNonNull(chatFragment);
            vt2.n(chatFragment).l();
        } else if (w03.b(action, ChatInputAction.OpenEndSession.INSTANCE)) {
            ChatFragment chatFragment2 = this.fragment;
            int i2 = ChatFragment.initMarker;
            Objects.requireNonNull(chatFragment2);
            NavigationExtensions.navigate(R.id.endSessionFragment, vt2.n(chatFragment2));
        } else if (action instanceof ChatInputAction.ScrollToMessage) {
            ChatFragment chatFragment3 = this.fragment;
            int position = ((ChatInputAction.ScrollToMessage) action).position;
            FragmentChatBinding fragmentChatBinding2 = chatFragment3.binding;
            if (fragmentChatBinding2 != null) {
                // The position is not range-checked here.
                fragmentChatBinding2.messages.h0(position);
            } else {
                w03.n("binding");
                throw null;
            }
        } else {
            throw new NoWhenBranchMatchedException();
        }
        // Every handled action returns the same value, d82.a.
        return UnitValue.INSTANCE;
    }

    public ChatActionHandler(ChatFragment chatFragment) {
        super(1);
        this.fragment = chatFragment;
    }
}
