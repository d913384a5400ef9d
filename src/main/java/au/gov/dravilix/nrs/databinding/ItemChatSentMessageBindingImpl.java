/*
 * Renders a sent chat message row from one model, deriving icon visibility, bubble background,
 * text colour and an accessibility description from its integer status. setSentMessage sets bit
 * 0x1 and invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags, computes
 * every value in one block under mask 0x3, then applies them all in a second block under the same
 * mask. Status lookups go through MessageStatusResources, which returns resource ids that the text
 * adapters apply to the message view.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import unnamed.ChatItemModels;
import unnamed.MessageStatusResources;

public class ItemChatSentMessageBindingImpl extends ItemChatSentMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1L passes mask 0x3, so an unbound row reports pending work.
     */
    private long mDirtyFlags = -1L;

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatSentMessageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views and no id table: root, message, time, error and check are all found without
        // ids, and the constructor clears each tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The model is read once; every derived local starts at null, false or 0, so a null model
        // binds null text, false flags and zero resource ids.
        ChatItemModels.SentMessage sentMessage = mSentMessage;
        java.lang.String messageSentMessage = null;
        java.lang.String timeSentMessage = null;
        java.lang.String contentDescription = null;
        boolean checkInvisible = false;
        boolean errorInvisible = false;
        int sentMessageStatus = 0;
        int backgroundId = 0;
        int textColorId = 0;
        int contentDescriptionId = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // Worked example: status 3 gives errorInvisible false and checkInvisible true; status
            // 1 gives both true; status 2 gives errorInvisible true and checkInvisible false.
            if (sentMessage != null) {
                // read sentMessage.status
                sentMessageStatus = sentMessage.status;
                // read sentMessage.time
                timeSentMessage = sentMessage.time;
                // read sentMessage.status != 3
                errorInvisible = sentMessageStatus != 3;
                // read sentMessage.message
                messageSentMessage = sentMessage.message;
                // read (sentMessage.status == 1) || (sentMessage.status == 3)
                checkInvisible = sentMessageStatus == 1 || sentMessageStatus == 3;
            }

            // status 0 means no message is bound; the resource ids then stay 0 and the description
            // null
            if (sentMessageStatus != 0) {
                // Runs only for nonzero status, so MessageStatusResources is never asked about
                // status 0.
                contentDescriptionId = MessageStatusResources.getContentDescriptionId(sentMessageStatus);
                textColorId = MessageStatusResources.getTextColorId(sentMessageStatus);
                backgroundId = MessageStatusResources.getBackgroundId(sentMessageStatus);
                // Uses the root view's context to resolve the string chosen for this status, with
                // the message and then the time as format arguments.
                contentDescription = getRoot().getContext().getString(contentDescriptionId, messageSentMessage, timeSentMessage);
            }
        }
        // Same mask as the compute block, so every value computed above is applied in one pass,
        // including null text and zero ids when no model is bound.
        if ((dirtyFlags & 0x3L) != 0) {

            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.invisible(this.check, checkInvisible);
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.invisible(this.error, errorInvisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, messageSentMessage);
            // Background and text colour are passed as resource ids, and a status of 0 passes 0
            // for both.
            au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt.setBackgroundId(this.message, backgroundId);
            au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt.setTextColorId(this.message, textColorId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, timeSentMessage);
            // The description is applied only when getBuildSdkInt() reports 4 or above.
            if (getBuildSdkInt() >= 4) {

                this.mboundView0.setContentDescription(contentDescription);
            }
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
            // 0x2 passes the 0x3 mask, so the pass after construction binds every view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSentMessage(@Nullable ChatItemModels.SentMessage SentMessage) {

        this.mSentMessage = SentMessage;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 12 is the property id that setVariable maps to this setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    private ItemChatSentMessageBindingImpl(@NonNull DataBindingComponent _bindingComponent, @NonNull View _root, Object[] bindings) {
        // Slot order is 4 for check, 3 for error, 1 for message and 2 for time; slot 0 is the root
        // kept in mboundView0.
        super(_bindingComponent, _root, 0, ((android.widget.ImageView) bindings[4]), ((android.widget.ImageView) bindings[3]), ((android.widget.TextView) bindings[1]), ((android.widget.TextView) bindings[2]));
        // initialize components
        this.check.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.message.setTag(null);
        this.time.setTag(null);
        setRootTag(_root);
        // Sets bit 0x2 and requests the first rebind once every view field has been assigned.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setSentMessage((ChatItemModels.SentMessage) variable);
        } else {
            // Any id other than 12 returns false and leaves the model unchanged.
            variableSet = false;
        }
        return variableSet;
    }

}
