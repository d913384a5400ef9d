/*
 * Fills a received-message row from its message model and connection type, recomputing only what
 * each changed variable affects. Each setter sets its own bit (0x1 for the message, 0x2 for the
 * connection type) and invalidateAll sets 0x4. executeBindings snapshots and clears the word, then
 * tests masks: 0x7 guards the time view and 0x5 guards the message text and the row's content
 * description. The root ConstraintLayout is kept in a private field because only its description
 * is bound.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.dravilix.nrs.R;
import unnamed.ChatItemModels;

public class ItemChatReceivedMessageBindingImpl extends ItemChatReceivedMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L passes every mask, so a row that has never been bound reports pending work and rebinds
     * everything.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatReceivedMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views and no id table: the root, message and time are all found without ids, and
        // the constructor clears their tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so one pass uses a single consistent pair even
        // if a setter runs meanwhile.
        ChatItemModels.ReceivedMessage receivedMessage = mReceivedMessage;
        au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType connectionType = mConnectionType;
        java.lang.String messageReceivedMessage = null;
        java.lang.String timeReceivedMessage = null;
        java.lang.String contentDescription = null;

        // Worked case: after setConnectionType alone the word is 0x2, which passes 0x7 but not
        // 0x5, so only the time is re-read and rebound while message text and description keep
        // their last values.
        if ((dirtyFlags & 0x7L) != 0) {

            if (receivedMessage != null) {
                // read receivedMessage.time
                timeReceivedMessage = receivedMessage.time;
            }

            // Bit 0x4 from invalidateAll also passes this mask, so the first pass always builds
            // the description.
            if ((dirtyFlags & 0x5L) != 0) {
                if (receivedMessage != null) {
                    // read receivedMessage.message
                    messageReceivedMessage = receivedMessage.message;
                }

                // Formats cd_chat_received_message with the message and then the time as
                // arguments; both are null when no model is bound.
                contentDescription = mboundView0.getResources().getString(R.string.cd_chat_received_message, messageReceivedMessage, timeReceivedMessage);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The description is applied only when getBuildSdkInt() reports 4 or above.
            if (getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(contentDescription);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageReceivedMessage);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives both the connection type and the time string, so a change to either
            // variable reruns it.
            au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt.bindChatMsgType(this.time, connectionType, timeReceivedMessage);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks, so every view is rebound on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setConnectionType(@Nullable au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType ConnectionType) {

        this.mConnectionType = ConnectionType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 1 is the property id setVariable matches for the connection type.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setReceivedMessage(@Nullable ChatItemModels.ReceivedMessage ReceivedMessage) {

        this.mReceivedMessage = ReceivedMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 11 is the property id setVariable matches for the message model.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    private ItemChatReceivedMessageBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the message view and slot 2 the time view.
        super(_bindingComponent, _root, 0, ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2]));
        // initialize components
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setReceivedMessage((ChatItemModels.ReceivedMessage) variable);
        } else if (1 == variableId) {
            setConnectionType((au.gov.dravilix.nrs.domain.models.chat.connect.ConnectionType) variable);
        } else {
            // Ids other than 11 and 1 return false without changing any state.
            variableSet = false;
        }
        return variableSet;
    }

}
