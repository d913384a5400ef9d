/*
 * Binds the chat fragment layout to a ChatViewModel. It maps the views, wraps the included message
 * input layout as a child binding, observes the model's state LiveData, and copies the phone
 * number and the connection subtitle and colour into the toolbar. Four dirty bits drive rebinding:
 * 0x1 from the child binding, 0x2 when the state LiveData emits, 0x4 when a model is set and 0x8
 * for a full invalidation. The child shares invalidation, pending checks, the lifecycle owner and
 * the model, and it is executed at the end of every pass.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.utils.binding.ToolbarBindingAdaptersKt;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.ChatState;
import unnamed.ChatStatus;
import unnamed.ChatViewModel;

public class FragmentChatBindingImpl extends FragmentChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots; slot 0, the root, includes layout_message_input, whose binding is
        // stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_message_input"},
            new int[] {2},
            new int[] {R.layout.layout_message_input});
        // appBar and messages are found by id and stored at slots 3 and 4, while the toolbar at
        // slot 1 is a bound view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.messages, 4);
    }
    /**
     * Pending work bits, read and written under synchronized(this); the masks in executeBindings
     * decide which bits trigger which updates.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: slot 0 is the child binding and slot 1 is the state LiveData.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[3]
            , (LayoutMessageInputBinding) bindings[2]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child so that its changes arrive here as local field 0.
        setContainedBinding(this.messageInputLayout);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both masks in executeBindings, 0xe and 0xc, so a full invalidation
                // rereads the state and hands the model to the child.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, because this binding's flags do not cover the child's
        // own views.
        messageInputLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here.
        if (messageInputLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChatViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so LiveData used by the child binding is observed under the same
        // lifecycle.
        messageInputLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMessageInputLayout((LayoutMessageInputBinding) object, fieldId);
            case 1 :
                return onChangeModelState((LiveData<ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMessageInputLayout(LayoutMessageInputBinding MessageInputLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // 0x1 is outside both masks in executeBindings, so a child change alone
                        // leads only to executeBindingsOn for the child.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelState(LiveData<ChatState> ModelState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Marks a new state value; returning true tells the base class that a
                        // rebind is needed.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so a change that arrives during this pass
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelStatePhoneNumber = null;
        ChatStatus modelStateChatConnection = null;
        ChatViewModel model = mModel;
        int modelStateChatConnectionSubtitleRes = 0;
        LiveData<ChatState> modelState = null;
        ChatState modelStateValue = null;
        int modelStateChatConnectionColorRes = 0;

        // 0xe = 0x2 | 0x4 | 0x8, so a new state value, a new model or a full invalidation rereads
        // the state.
        if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.getState()
                    modelState = model.getState();
                }
                // Re-registering slot 1 on each pass moves the observer whenever the model or its
                // state LiveData changes, and a null model clears it.
                updateLiveDataRegistration(1, modelState);


                if (modelState != null) {
                    // read model.getState().getValue()
                    modelStateValue = modelState.getValue();
                }


                // A null model, state or value leaves the phone number null and both resource ids
                // at 0.
                if (modelStateValue != null) {
                    // read model.getState().getValue().phoneNumber
                    modelStatePhoneNumber = modelStateValue.phoneNumber;
                    // read model.getState().getValue().chatConnection
                    modelStateChatConnection = modelStateValue.chatConnection;
                }


                if (modelStateChatConnection != null) {
                    // read model.getState().getValue().chatConnection.subtitleRes
                    modelStateChatConnectionSubtitleRes = modelStateChatConnection.subtitleRes;
                    // read model.getState().getValue().chatConnection.colorRes
                    modelStateChatConnectionColorRes = modelStateChatConnection.colorRes;
                }
        }
        // 0xc = 0x4 | 0x8, so the child gets the model only when it is set or on a full
        // invalidation, not on each state emission; for example, flags 0x2 give 0x2 & 0xc = 0.
        if ((dirtyFlags & 0xcL) != 0) {

                this.messageInputLayout.setModel(model);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            ToolbarBindingAdaptersKt.displayPhoneNumber(this.toolbar, modelStatePhoneNumber);
            // The subtitle is set by resource id first, and the next call then colours it.
            this.toolbar.setSubtitle(modelStateChatConnectionSubtitleRes);
            ToolbarBindingAdaptersKt.setSubtitleTextThemedColor(this.toolbar, modelStateChatConnectionColorRes);
        }
        // Runs the child's pending bindings last, after the child has received any new model in
        // this pass.
        executeBindingsOn(messageInputLayout);
    }
}
