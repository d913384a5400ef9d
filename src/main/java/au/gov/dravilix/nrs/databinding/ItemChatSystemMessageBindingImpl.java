/*
 * Concrete binding for the system-message row, which copies fields of a SystemMessageItem into
 * four TextViews. setSystemMessage stores the item and sets bit 0x1 in mDirtyFlags, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings then takes and clears the flags under
 * the object lock and, if either bit was set, reads the item once and pushes text, visibility and
 * span colouring to the views. The item's messageQueueRange picks which pair of views is shown:
 * message and time when the range is null, messageQueue and timeQueue when it is not.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemChatSystemMessageBindingImpl extends ItemChatSystemMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemChatSystemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are collected from the inflated tree into the bindings array, in the same
        // order that the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemChatSystemMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.linearLayout.setTag(null);
        this.message.setTag(null);
        this.messageQueue.setTag(null);
        this.time.setTag(null);
        this.timeQueue.setTag(null);
        // Links the root view back to this binding so the binding can be found again from the
        // view.
        setRootTag(root);
        // Forces a full pass even before any item is set; with a null item all four views get null
        // text and false visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, which drops bit 0x1; this loses nothing
            // because executeBindings treats either bit the same way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, including the all-ones starting value that is present before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 is accepted, the same id that setSystemMessage reports; any other id returns
        // false, so the caller can tell that the variable was not applied.
        if (13 == variableId) {
            setSystemMessage((unnamed.ChatItemModels.SystemMessageItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSystemMessage(@Nullable unnamed.ChatItemModels.SystemMessageItem SystemMessage) {
        // The field is written before the flag is set, so the rebind this call triggers already
        // sees the new item.
        this.mSystemMessage = SystemMessage;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes nothing, so no field change can mark it dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags in one locked step means that a setter running during
            // the bind leaves its bit for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.ChatItemModels.SystemMessageItem systemMessage = mSystemMessage;
        java.lang.String systemMessageMessage = null;
        boolean systemMessageMessageQueueNull = false;
        boolean systemMessageMessageQueueNotNull = false;
        int systemMessageQueuePosition = 0;
        java.lang.String systemMessageTime = null;
        kotlin.ranges.IntRange systemMessageMessageQueueRange = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item the locals keep their defaults: null text and time, position 0,
                // a null range and both visibility booleans false, so all four views are given
                // false.
                if (systemMessage != null) {
                    // read systemMessage.message
                    systemMessageMessage = systemMessage.message;
                    // read systemMessage.messageQueueRange
                    systemMessageMessageQueueRange = systemMessage.messageQueueRange;
                    // read systemMessage.messageQueueRange != null
                    systemMessageMessageQueueNotNull = (systemMessageMessageQueueRange) != (null);
                    // read systemMessage.queuePosition
                    systemMessageQueuePosition = systemMessage.queuePosition;
                    // read systemMessage.time
                    systemMessageTime = systemMessage.time;
                    // read systemMessage.messageQueueRange == null
                    systemMessageMessageQueueNull = (systemMessageMessageQueueRange) == (null);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, systemMessageMessage);
            // For a non-null item exactly one pair is made visible: a null range gives message and
            // time true and the queue views false, and any non-null range gives the reverse.
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.visible(this.message, systemMessageMessageQueueNull);
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.visible(this.messageQueue, systemMessageMessageQueueNotNull);
            // messageQueue gets its text only through this span adapter, which receives the same
            // message text plus the range and queue position, while message gets the plain text
            // through setText.
            au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt.setSpanColorForRange(this.messageQueue, systemMessageMessage, systemMessageMessageQueueRange, systemMessageQueuePosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, systemMessageTime);
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.visible(this.time, systemMessageMessageQueueNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeQueue, systemMessageTime);
            au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt.visible(this.timeQueue, systemMessageMessageQueueNotNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
