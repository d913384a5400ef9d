/*
 * Declares the two text views of a received chat message row and the two variables they are bound
 * from: a connection type and a message model. Both variables are public fields exposed through
 * getters, while the setters are abstract and implemented by the subclass, which records a dirty
 * bit and schedules a rebind. The static bind and inflate factories resolve
 * R.layout.item_chat_received_message, and the short overloads pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType;

import unnamed.ChatItemModels;

public abstract class ItemChatReceivedMessageBinding extends ViewDataBinding {
    @NonNull

    public final TextView message;
    @NonNull

    public final TextView time;
    /**
     * Affects only the time view; the subclass passes it together with the time string to
     * bindChatMsgType.
     */
    @Nullable
    public ConnectionType mConnectionType;
    /**
     * Source of both the message text and the time text; when null, both are bound as null.
     */
    @Nullable
    public ChatItemModels.ReceivedMessage mReceivedMessage;

    /**
     * Only the two child views are kept here; the row's root is held by the subclass, which binds
     * its content description.
     */
    public ItemChatReceivedMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView message, TextView time) {
        super(_bindingComponent, _root, _localFieldCount);
        this.message = message;
        this.time = time;
    }

    @NonNull
    public static ItemChatReceivedMessageBinding bind(@NonNull View view) {
        // Delegates with the default component; the deprecated overload then casts the binding
        // found for the view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public ConnectionType getConnectionType() {
        return mConnectionType;
    }

    public abstract void setConnectionType(@Nullable ConnectionType ConnectionType);

    @Nullable
    public ChatItemModels.ReceivedMessage getReceivedMessage() {
        return mReceivedMessage;
    }

    public abstract void setReceivedMessage(@Nullable ChatItemModels.ReceivedMessage ReceivedMessage);

    @NonNull
    @Deprecated
    public static ItemChatReceivedMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemChatReceivedMessageBinding) bind(bindingComponent, view, R.layout.item_chat_received_message);
    }

    @NonNull
    @Deprecated
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates by layout id and casts; the parent supplies layout parameters and receives the
        // row only when attachToRoot is true.
        return (ItemChatReceivedMessageBinding) inflateInternal(inflater, R.layout.item_chat_received_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemChatReceivedMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Null parent and false, so the row comes back detached and the caller must add it to a
        // container.
        return (ItemChatReceivedMessageBinding) inflateInternal(inflater, R.layout.item_chat_received_message, null, false, bindingComponent);
    }
}
