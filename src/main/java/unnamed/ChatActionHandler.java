/*
 * Carries out one ChatInputAction against a ChatFragment, as a one-argument Kotlin function. It
 * may clear or scroll views through the fragment's binding, open a confirm dialog, navigate, or
 * ask the view model to leave. Every branch but ScrollToMessage matches a singleton by equality;
 * ScrollToMessage is matched by type and carries a position. MessageSent calls invoke again with
 * ClearInput, so both empty the input the same way.
 */
package unnamed;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.databinding.FragmentChatBinding;
import au.gov.dravilix.nrs.ui.chat.ChatFragment;

import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatActionHandler extends Lambda implements Function1 {
    /**
     * The fragment whose binding, navigation controller and view model every branch uses.
     */
    public final ChatFragment fragment;

    @Override
    public final Object invoke(Object o) {
        ChatInputAction action = (ChatInputAction) o;
        // A null action throws here, before any branch runs.
        Intrinsics.checkNotNullParameter(action, "action");
        if (Intrinsics.areEqual(action, ChatInputAction.ClearInput.INSTANCE)) {
            FragmentChatBinding fragmentChatBinding = this.fragment.binding;
            // The binding is null when the fragment has no view, and then this branch throws
            // instead of clearing.
            if (fragmentChatBinding != null) {
                fragmentChatBinding.messageInputLayout.messageInput.getEditableText().clear();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                // The helper above always throws, so this line is never reached.
                throw null;
            }
        } else if (Intrinsics.areEqual(action, ChatInputAction.FlaggedActionOff.INSTANCE)) {
            // FlaggedActionOff passes false both to the dialog and to its EndChat callback;
            // FlaggedActionOn below passes true to both.
            ChatFragment.Companion.showConfirmDialog(this.fragment, false, new EndChat(this.fragment, false));
        } else if (Intrinsics.areEqual(action, ChatInputAction.FlaggedActionOn.INSTANCE)) {
            ChatFragment.Companion.showConfirmDialog(this.fragment, true, new EndChat(this.fragment, true));
        } else if (Intrinsics.areEqual(action, ChatInputAction.NavigateUp.INSTANCE)) {
            ChatFragment chatFragment = this.fragment;
            // A null fragment throws NullPointerException here, before the navigation controller
            // is looked up.
            Objects.requireNonNull(chatFragment);
            UiUtils.INSTANCE.findNavController(chatFragment).navigateUp();
        } else if (Intrinsics.areEqual(action, ChatInputAction.OpenEndSession.INSTANCE)) {
            ChatFragment chatFragment2 = this.fragment;
            Objects.requireNonNull(chatFragment2);
            NavigationExtensions.navigate(R.id.endSessionFragment, UiUtils.INSTANCE.findNavController(chatFragment2));
        } else if (action instanceof ChatInputAction.ScrollToMessage) {
            ChatFragment chatFragment3 = this.fragment;
            // The position is passed to the messages view unchecked.
            int position = ((ChatInputAction.ScrollToMessage) action).position;
            FragmentChatBinding fragmentChatBinding2 = chatFragment3.binding;
            if (fragmentChatBinding2 != null) {
                fragmentChatBinding2.messages.scrollToPosition(position);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else if (Intrinsics.areEqual(action, ChatInputAction.MessageSent.INSTANCE)) {
            // The line went out, so the input is emptied as ClearInput does.
            invoke(ChatInputAction.ClearInput.INSTANCE);
        } else if (Intrinsics.areEqual(action, ChatInputAction.HangUp.INSTANCE)) {
            // Leaving goes through the view model with true, not through navigation.
            ChatScreen.leave(this.fragment.getChatViewModel(), true);
        } else if (Intrinsics.areEqual(action, ChatInputAction.MapAction.INSTANCE)) {
            NavigationExtensions.navigate(R.id.mapFragment, UiUtils.INSTANCE.findNavController(this.fragment));
        } else if (Intrinsics.areEqual(action, ChatInputAction.Connecting.INSTANCE) || Intrinsics.areEqual(action, ChatInputAction.Idle.INSTANCE)) {
            // The hang-up item follows the connection.
            this.fragment.requireActivity().invalidateOptionsMenu();
        } else {
            // Reached only by an action that none of the branches above names.
            throw new NoWhenBranchMatchedException();
        }
        // Every handled action returns Unit.
        return Unit.INSTANCE;
    }

    public ChatActionHandler(ChatFragment chatFragment) {
        // Arity 1 tells the Lambda base that this function takes one argument.
        super(1);
        this.fragment = chatFragment;
    }
}
