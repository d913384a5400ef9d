/*
 * Declares the views of a sent chat message row (two status icons plus the message and time texts)
 * and the single message-model variable bound to them. The model is exposed through a getter,
 * while the abstract setter is implemented by the subclass, which marks it dirty and schedules a
 * rebind. Callers get an instance from the bind and inflate factories, which use
 * R.layout.item_chat_sent_message and the default binding component unless one is passed.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import unnamed.ChatItemModels;

public abstract class ItemChatSentMessageBinding extends ViewDataBinding {
    @NonNull

    public final ImageView check;
    @NonNull

    public final ImageView error;
    @NonNull

    public final TextView message;
    @NonNull

    public final TextView time;
    /**
     * Supplies status, message and time; writing the field directly sets no dirty bit, so views
     * update only through setSentMessage.
     */
    @Nullable
    public ChatItemModels.SentMessage mSentMessage;

    /**
     * Parameter order is check, error, message, time; the subclass fills them from slots 4, 3, 1
     * and 2.
     */
    public ItemChatSentMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView check, ImageView error, TextView message, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.check = check;
        this.error = error;
        this.message = message;
        this.time = time;
    }

    @NonNull
    public static ItemChatSentMessageBinding bind(@NonNull View view) {
        // Delegates with the default component to the deprecated overload, which does the lookup
        // and cast.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ChatItemModels.SentMessage getSentMessage() {
        return mSentMessage;
    }

    public abstract void setSentMessage(@Nullable ChatItemModels.SentMessage SentMessage);

    @NonNull
    @Deprecated
    public static ItemChatSentMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks the binding up by this layout's id and casts it to this type.
        return (ItemChatSentMessageBinding) bind(bindingComponent, view, R.layout.item_chat_sent_message);
    }

    @NonNull
    @Deprecated
    public static ItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The parent supplies layout parameters and receives the row only when attachToRoot is
        // true.
        return (ItemChatSentMessageBinding) inflateInternal(inflater, R.layout.item_chat_sent_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatSentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false, so the row is returned detached.
        return (ItemChatSentMessageBinding) inflateInternal(inflater, R.layout.item_chat_sent_message, null, false, bindingComponent);
    }
}
