/*
 * Concrete input-bar binding that mirrors the view model's ChatState onto the location button, the
 * text field and the send button, and turns the two button clicks into view-model actions.
 * mDirtyFlags carries three bits: 0x1 when the observed state LiveData changes, 0x2 when setModel
 * is called and 0x4 from invalidateAll. executeBindings takes and clears these bits under the
 * object lock. Any of the three bits refreshes enablement and tint, while click listeners are
 * attached only on a 0x4 pass. The two ClickCallback instances report source ids 1 and 2 back to
 * _internalCallbackOnClick, which reads mModel at click time.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest;
import au.gov.dravilix.nrs.domain.models.chat.SendMessageType;

import unnamed.BaseViewModel;
import unnamed.ChatAnalyticsTracker;
import unnamed.ChatInputAction;
import unnamed.ClickCallback;
import unnamed.Event;
import unnamed.LayoutVariant;
import unnamed.SendButtonState;

public class LayoutMessageInputBindingImpl extends LayoutMessageInputBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback7;
    private final android.view.View.OnClickListener mCallback8;

    public LayoutMessageInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are collected, in the order the constructor below casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMessageInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, slot 0, which executeBindings fills with the
        // state LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageButton) bindings[1]
            , (au.gov.dravilix.nrs.ui.widgets.PlainEditText) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            );
        this.containerLayout.setTag(null);
        this.location.setTag(null);
        this.messageInput.setTag(null);
        this.send.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new ClickCallback(this, 1);
        mCallback8 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this path sets bit 0x4, so only an invalidation reattaches the click listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 4 is the one setModel reports through notifyPropertyChanged; every other id is
        // rejected.
        if (4 == variableId) {
            setModel((unnamed.ChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable unnamed.ChatViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, the state LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((androidx.lifecycle.LiveData<unnamed.ChatState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(androidx.lifecycle.LiveData<unnamed.ChatState> ModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty; returning true tells the binding library that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel model = mModel;
        boolean isNotChatEnd = false;
        int sendButtonStateTintRes = 0;
        boolean sendButtonStateEnabled = false;
        boolean locationButtonStateExpanded = false;
        int locationButtonStateLayoutRes = 0;
        unnamed.ChatState state = null;
        LayoutVariant locationButtonState = null;
        SendButtonState sendButtonState = null;
        androidx.lifecycle.LiveData<unnamed.ChatState> ModelState = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.state
                    ModelState = model.getState();
                }
            // Registering again on each pass points slot 0 at the current model's state, so the
            // LiveData of a newly set model is the one that triggers later rebinds.
            updateLiveDataRegistration(0, ModelState);

                if (ModelState != null) {
                    // read model.state.getValue()
                    state = ModelState.getValue();
                }

                // If the model, its state LiveData or that LiveData's value is null, every flag
                // stays false and both tint resources stay 0, so all three widgets are disabled.
                if (state != null) {
                    // read model.state.getValue().isNotChatEnd
                    isNotChatEnd = state.isNotChatEnd;
                    // read model.state.getValue().locationButtonState
                    locationButtonState = state.locationButtonState;
                    // read model.state.getValue().sendButtonState
                    sendButtonState = state.sendButtonState;
                }

                if (locationButtonState != null) {
                    locationButtonStateLayoutRes = locationButtonState.layoutRes;
                    locationButtonStateExpanded = locationButtonState.expanded;
                }

                if (sendButtonState != null) {
                    sendButtonStateTintRes = sendButtonState.tintRes;
                    sendButtonStateEnabled = sendButtonState.enabled;
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The location button's enablement follows the LayoutVariant's expanded flag, while
            // its tint comes from layoutRes.
            this.location.setEnabled(locationButtonStateExpanded);
            au.gov.dravilix.nrs.utils.binding.ButtonBindingAdaptersKt.setThemedTint(this.location, locationButtonStateLayoutRes);
            this.messageInput.setEnabled(isNotChatEnd);
            this.send.setEnabled(sendButtonStateEnabled);
            au.gov.dravilix.nrs.utils.binding.ButtonBindingAdaptersKt.setThemedTint(this.send, sendButtonStateTintRes);
        }
        // Listeners are set only on invalidation; setModel does not reattach them, and it need
        // not, because the callbacks read mModel when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.location.setOnClickListener(mCallback7);
            this.send.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        unnamed.ChatViewModel model = mModel;

        // Source id 1 is the location button and 2 is the send button, matching the ids given to
        // ClickCallback in the constructor.
        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                // A null model makes the click do nothing; otherwise the map analytics event is
                // tracked before MapAction is posted to inputActions.
                if (modelJavaLangObjectNull) {

                    model.chatAnalyticsHandler.analytics.track(AnalyticsEvent.ChatMap.INSTANCE);
                    model.inputActions.setValue(new Event<>(ChatInputAction.MapAction.INSTANCE));
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull1 = false;
                // model && model.canSendMessage()
                boolean modelCanSendMessage = false;
                // model.canSendMessage()
                boolean modelCanSendMessage1 = false;
                // model
                unnamed.ChatViewModel model1 = mModel;

                modelJavaLangObjectNull1 = (model1) != (null);
                // canSendMessage is consulted only for a non-null model, so a click before
                // setModel does nothing.
                if (modelJavaLangObjectNull1) {

                    modelCanSendMessage1 = model1.canSendMessage();
                }
                modelCanSendMessage = modelJavaLangObjectNull1 && modelCanSendMessage1;
                if (modelCanSendMessage) {

                    // Sends the current text as a USER message through the use case before any
                    // state is changed.
                    model1.sendMessageUseCase.execute(new ChatSendMessageRequest(model1.messageText, SendMessageType.USER));
                    ChatAnalyticsTracker chatAnalyticsHandler = model1.chatAnalyticsHandler;
                    // The length is read before messageText is cleared, so sending "hello" records
                    // ChatMessageSend(5); clearing first would record 0.
                    int length = model1.messageText.length();
                    chatAnalyticsHandler.analytics.track(new AnalyticsEvent.ChatMessageSend(length));
                    model1.messageText = "";
                    // MessageSent is posted after the text has been cleared, so an observer
                    // reacting to it finds messageText empty.
                    model1.inputActions.setValue(new Event<>(ChatInputAction.MessageSent.INSTANCE));
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
