/*
 * Abstract binding for the system-message chat row: it holds final references to the root
 * ConstraintLayout and four TextViews, plus the SystemMessageItem currently shown. Every inflate
 * overload ends in inflateInternal with R.layout.item_chat_system_message, and bind wraps an
 * already inflated view of that same layout, so the concrete subclass comes from the data binding
 * library and is not built directly. A caller inflates or binds, then calls setSystemMessage,
 * whose implementation stores the item and schedules the views to refresh.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import au.gov.dravilix.nrs.R;

public abstract class ItemChatSystemMessageBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout linearLayout;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView messageQueue;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView timeQueue;
    /**
     * Last item given to setSystemMessage and read whenever bindings execute; assigning it
     * directly skips the rebind that the setter schedules, so the views would keep showing the old
     * item.
     */
    public unnamed.ChatItemModels.SystemMessageItem mSystemMessage;

    /**
     * The subclass passes views it has already looked up in the inflated tree, and passes zero for
     * _localFieldCount because it observes no fields.
     */
    public ItemChatSystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout linearLayout, android.widget.TextView message, android.widget.TextView messageQueue, android.widget.TextView time, android.widget.TextView timeQueue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = linearLayout;
        this.message = message;
        this.messageQueue = messageQueue;
        this.time = time;
        this.timeQueue = timeQueue;
    }

    public abstract void setSystemMessage(@Nullable unnamed.ChatItemModels.SystemMessageItem systemMessage);

    @Nullable
    public unnamed.ChatItemModels.SystemMessageItem getSystemMessage() {
        return mSystemMessage;
    }

    @NonNull
    public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, parent layout params are not applied and the returned root is not
        // attached, so the caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
        return ViewDataBinding.<ItemChatSystemMessageBinding>inflateInternal(inflater, R.layout.item_chat_system_message, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemChatSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemChatSystemMessageBinding>inflateInternal(inflater, R.layout.item_chat_system_message, root, attachToRoot, component);
    }

    @NonNull
    public static ItemChatSystemMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemChatSystemMessageBinding bind(@NonNull View view, @Nullable Object component) {
        // Reuses the given view tree instead of inflating, so the view must have been inflated
        // from R.layout.item_chat_system_message.
        return (ItemChatSystemMessageBinding)bind(component, view, R.layout.item_chat_system_message);
    }
}
