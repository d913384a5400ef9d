/*
 * Binds the call-type fragment layout to a CallTypeViewModel. It maps the layout's views into
 * fields, observes the model's state LiveData, and on each rebind copies the current CallState
 * into button labels, tints, icons and visibility. Three dirty bits drive this work: 0x1 when the
 * state LiveData emits, 0x2 when a model is set, and 0x4 for a full invalidation. Only 0x4
 * installs the click listeners and the fixed font icons. Clicks from five views arrive through
 * ClickCallback with a source id, and _internalCallbackOnClick turns them into view model calls,
 * most of which pass a URL read from string resources.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.ui.widgets.OffsetScrollView;
import au.gov.dravilix.nrs.ui.widgets.PlainEditText;
import au.gov.dravilix.nrs.utils.binding.ButtonBindingAdaptersKt;
import au.gov.dravilix.nrs.utils.binding.FontIconViewBindingAdapterKt;
import au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt;
import au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;
import unnamed.BaseViewModel;
import unnamed.CallFeature;
import unnamed.CallState;
import unnamed.CallType;
import unnamed.CallTypeViewModel;
import unnamed.ClickCallback;
import unnamed.Event;
import unnamed.MutableEvent;
import unnamed.ResourcePair;
import unnamed.SingleScreenAction;
import unnamed.StatusLabel;

public class FragmentCallBindingImpl extends FragmentCallBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by id rather than by binding tag; mapBindings stores each one at the given
        // index of the 22-slot bindings array, after indexes 0 to 14, which the constructor casts
        // as bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.call_update_profile, 15);
        sViewsWithIds.put(R.id.tv_welcome_message, 16);
        sViewsWithIds.put(R.id.select_call_type_label, 17);
        sViewsWithIds.put(R.id.divider1, 18);
        sViewsWithIds.put(R.id.divider2, 19);
        sViewsWithIds.put(R.id.divider3, 20);
        sViewsWithIds.put(R.id.divider4, 21);
    }
    /**
     * Bit set of pending rebind work: 0x1 means the state LiveData emitted, 0x2 means the model
     * was replaced, and 0x4 means a full invalidation. Every method reads and writes it under
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final OffsetScrollView mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView14;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and only slot 0, the model's state
        // LiveData, is used. Each bindings index is cast to the view type the parent constructor
        // expects, so this order must match the indexes mapBindings filled.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[11]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[13]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[7]
            , (MaterialTextView) bindings[5]
            , (MaterialTextView) bindings[6]
            , (MaterialButton) bindings[15]
            , (Group) bindings[4]
            , (View) bindings[18]
            , (View) bindings[19]
            , (View) bindings[20]
            , (View) bindings[21]
            , (Group) bindings[8]
            , (PlainEditText) bindings[2]
            , (MaterialButton) bindings[1]
            , (MaterialTextView) bindings[17]
            , (MaterialTextView) bindings[16]
            );
        // Resets the tags that mapBindings read to locate these bound views.
        this.callLinkEmergencyCalls.setTag(null);
        this.callLinkHelp.setTag(null);
        this.callLinkReceiveCall.setTag(null);
        this.callPhoneNumber.setTag(null);
        this.callTypeContinue.setTag(null);
        this.callTypeInfo.setTag(null);
        this.callTypeOperatingHours.setTag(null);
        this.dial.setTag(null);
        this.mboundView0 = (OffsetScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.otherType.setTag(null);
        this.phoneNumber.setTag(null);
        this.selectCallType.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallback(this, 5);
        // Each ClickCallback reports its source id to _internalCallbackOnClick: 1 is select call
        // type, 2 is continue, 3 is the help link, 4 is the emergency link and 5 is the
        // receive-call link. Each field suffix is one above its id.
        mCallback2 = new ClickCallback(this, 1);
        mCallback5 = new ClickCallback(this, 4);
        mCallback4 = new ClickCallback(this, 3);
        mCallback3 = new ClickCallback(this, 2);
        // Schedules the first full bind; without it, the listeners and font icons set under bit
        // 0x4 would never be installed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4, yet executeBindings also tests 0x7 for the model values, so a
                // full invalidation rereads the state too: 0x4 & 0x7 = 0x4, which is non-zero.
                mDirtyFlags = 4L;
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
        // Variable id 4 is the model; any other id returns false and leaves the binding unchanged.
        if (4 == variableId) {
            setModel((CallTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CallTypeViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marks only the model bit, so the rebind reruns the state reads (0x2 & 0x7 != 0) but
            // skips the listener setup (0x2 & 0x4 = 0).
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of property 4, the model, before the rebind is scheduled.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the state LiveData registered in executeBindings; no other slot is
                // observed.
                return onChangeModelState((LiveData<CallState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(LiveData<CallState> ModelState, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals a new LiveData value; setting 0x1 and returning true tells the
            // base class that a rebind is needed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while the views are
        // being updated sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer modelStateInfoRes = null;
        CallType modelStateCallType = null;
        java.lang.Integer modelStateContinueRes = null;
        boolean modelStateOperatingHoursVisible = false;
        LiveData modelState = null;
        ResourcePair modelStateResourcePair = null;
        CallState modelStateGetValue = null;
        int modelStateContinueResUnboxed = 0;
        int modelStateInfoResUnboxed = 0;
        int modelStateResourcePairTintRes = 0;
        int modelStateResourcePairLabelRes = 0;
        int modelStateCallTypeIconRes = 0;
        boolean invModelStateDialVisible = false;
        boolean dialVisible = false;
        // Reads the model once into a local, so a concurrent setModel cannot swap it partway
        // through this pass.
        BaseViewModel model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.getState()
                    modelState = model.getState();
                }
                // Called even when modelState is null, so after a model change the observer moves
                // off the old LiveData and slot 0 tracks the new one.
                updateLiveDataRegistration(0, modelState);


                if (modelState != null) {
                    // read model.getState().getValue()
                    modelStateGetValue = (CallState) modelState.getValue();
                }


                // With no model or no state value, every field keeps its default: resource ids are
                // 0, dial and operating hours are hidden, and otherType is shown.
                if (modelStateGetValue != null) {
                    modelStateResourcePair = modelStateGetValue.resourcePair;
                    dialVisible = modelStateGetValue.dialVisible;
                    modelStateOperatingHoursVisible = modelStateGetValue.operatingHoursVisible;
                    modelStateInfoRes = modelStateGetValue.infoRes;
                    modelStateCallType = modelStateGetValue.callType;
                    modelStateContinueRes = modelStateGetValue.continueRes;
                }


                if (modelStateResourcePair != null) {
                    modelStateResourcePairLabelRes = modelStateResourcePair.labelRes;
                    modelStateResourcePairTintRes = modelStateResourcePair.tintRes;
                }
                // dial and otherType always receive opposite visibility flags.
                invModelStateDialVisible = !(dialVisible);
                // safeUnbox turns a null resource Integer into 0.
                modelStateInfoResUnboxed = ViewDataBinding.safeUnbox(modelStateInfoRes);
                modelStateContinueResUnboxed = ViewDataBinding.safeUnbox(modelStateContinueRes);
                if (modelStateCallType != null) {
                    modelStateCallTypeIconRes = modelStateCallType.iconRes;
                }
        }
        // The listeners and the chevron and phone icon hints depend on no model data, so they are
        // set only on a full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            this.callLinkEmergencyCalls.setOnClickListener(mCallback5);
            this.callLinkHelp.setOnClickListener(mCallback4);
            this.callLinkReceiveCall.setOnClickListener(mCallback6);
            this.callTypeContinue.setOnClickListener(mCallback3);
            FontIconViewBindingAdapterKt.setFontIcon(this.mboundView10, mboundView10.getResources().getString(R.string.chevron_right));
            FontIconViewBindingAdapterKt.setFontIcon(this.mboundView12, mboundView12.getResources().getString(R.string.chevron_right));
            FontIconViewBindingAdapterKt.setFontIcon(this.mboundView14, mboundView14.getResources().getString(R.string.chevron_right));
            FontIconViewBindingAdapterKt.setFontIconHint(this.phoneNumber, phoneNumber.getResources().getString(R.string.call_phone_number_hint), phoneNumber.getResources().getString(R.string.call_enter_phone_number), phoneNumber.getResources().getString(R.string.phone_alt));
            this.selectCallType.setOnClickListener(mCallback2);
        }
        // Applies the values gathered above on any of the three bits, so a state emission alone
        // refreshes the label, tint, continue and info text, visibility and call type icon.
        if ((dirtyFlags & 0x7L) != 0) {

            ButtonBindingAdaptersKt.setBackgroundThemedTint(this.callPhoneNumber, modelStateResourcePairTintRes);
            TextViewBindingAdaptersKt.textId(this.callPhoneNumber, modelStateResourcePairLabelRes);
            TextViewBindingAdaptersKt.textId(this.callTypeContinue, modelStateContinueResUnboxed);
            TextViewBindingAdaptersKt.textId(this.callTypeInfo, modelStateInfoResUnboxed);
            ViewBindingAdaptersKt.visible(this.callTypeOperatingHours, modelStateOperatingHoursVisible);
            ViewBindingAdaptersKt.visible(this.dial, dialVisible);
            ViewBindingAdaptersKt.visible(this.otherType, invModelStateDialVisible);
            // The button shows the selected call type's icon with a fixed chevron string; with no
            // call type the icon resource is 0.
            FontIconViewBindingAdapterKt.setFontIconHintOnButtonId(this.selectCallType, modelStateCallTypeIconRes, selectCallType.getResources().getString(R.string.chevron_down));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the model once per click; every branch does nothing when no model is bound.
        final CallTypeViewModel viewModel = mModel;
        switch(sourceId) {
            case 5: {
                // callLinkReceiveCall
                final boolean variableModelNull = viewModel != null;
                if (variableModelNull) {

                    // The URL is read from string resources at click time rather than cached in
                    // the binding.
                    java.lang.String androidStringCallLinkReceiveCallResourcesString = this.callLinkReceiveCall.getResources().getString(R.string.call_receive_calls_url);

                    viewModel.onReceiveLinkClick(androidStringCallLinkReceiveCallResourcesString);
                }
                break;
            }
            case 3: {
                // callLinkHelp
                final boolean variableModelNull = viewModel != null;
                if (variableModelNull) {

                    java.lang.String androidStringCallLinkHelpResourcesString = this.callLinkHelp.getResources().getString(R.string.call_help_url);

                    viewModel.onHelpLinkClick(androidStringCallLinkHelpResourcesString);
                }
                break;
            }
            case 1: {
                // selectCallType
                if (viewModel != null) {
                    // Unlike the link clicks, this passes no argument to the view model.
                    viewModel.confirmCallType();
                }
                break;
            }
            case 4: {
                // callLinkEmergencyCalls
                final boolean variableModelNull = viewModel != null;
                if (variableModelNull) {

                    java.lang.String androidStringCallLinkEmergencyCallsResourcesString = this.callLinkEmergencyCalls.getResources().getString(R.string.call_emergency_calls_url);

                    viewModel.onEmergencyLinkClick(androidStringCallLinkEmergencyCallsResourcesString);
                }
                break;
            }
            case 2: {
                // callTypeContinue
                final boolean variableModelNull = viewModel != null;
                if (variableModelNull) {
                    // Continue needs a selected call type; a null state value or a null callType
                    // falls through to the IllegalStateException below.
                    final CallState callState = viewModel.getState().getValue();
                    if (callState != null) {
                        final CallType callType = callState.callType;
                        if (callType != null) {
                            final boolean isVoiceCall = callType instanceof CallType.VoiceCallType;
                            // Every non-voice type checks the survey alert first; when the alert
                            // should show, it replaces navigation and no analytics event or screen
                            // event is produced. For example, a voice type skips this check
                            // because isVoiceCall is true.
                            if (!isVoiceCall && viewModel.shouldShowSurveyAlertUseCase.shouldShow(CallFeature.SURVEY_ALERT)) {
                                viewModel.showSurveyAlert();
                                return;
                            }
                            // Each branch below that does not throw tracks one analytics event and
                            // then builds exactly one event to publish.
                            final MutableEvent<Event<SingleScreenAction>> events = viewModel.events;
                            Event<SingleScreenAction> event;
                            if (callType instanceof CallType.CaptionsCallType) {
                                viewModel.analytics.track(AnalyticsEvent.DialCaptionsConnect.INSTANCE);
                                // Captions opens the call type page identified by the type's
                                // urlId.
                                event = new Event<>(new SingleScreenAction.ShowCallTypePage(((CallType.CaptionsCallType) callType).urlId));
                            } else if (isVoiceCall) {
                                viewModel.analytics.track(AnalyticsEvent.DialVoiceConnect.INSTANCE);
                                // Voice dials using the phone number id carried by the call type.
                                event = new Event<>(new SingleScreenAction.CallNumber(((CallType.VoiceCallType) callType).phoneNumberId));
                            } else {
                                // Only the video type continues past this check; the chat type
                                // throws IllegalStateException and any other type throws
                                // NoWhenBranchMatchedException.
                                if (!(callType instanceof CallType.VideoCallType)) {
                                    if (Intrinsics.areEqual(callType, CallType.ChatCallType.INSTANCE)) {
                                        throw new IllegalStateException("Internet Relay is handled by connect now");
                                    }
                                    throw new NoWhenBranchMatchedException();
                                }
                                // Video navigation depends on the status label: Store, Settings
                                // and Open each map to their own action, while a null label or any
                                // other label throws.
                                final StatusLabel skypeState = viewModel.skypeStateUseCase.getStatusLabel(callType);
                                if (skypeState == null) {
                                    throw new IllegalStateException("there must be a state for Skype");
                                }
                                if (Intrinsics.areEqual(skypeState, StatusLabel.Store.INSTANCE)) {
                                    viewModel.analytics.track(AnalyticsEvent.DialVideoSkypeStore.INSTANCE);
                                    event = new Event<>(SingleScreenAction.OpenSkypeStore.INSTANCE);
                                } else if (Intrinsics.areEqual(skypeState, StatusLabel.Settings.INSTANCE)) {
                                    viewModel.analytics.track(AnalyticsEvent.DialVideoSkypeSettings.INSTANCE);
                                    event = new Event<>(SingleScreenAction.OpenSkypeSettings.INSTANCE);
                                } else {
                                    if (!Intrinsics.areEqual(skypeState, StatusLabel.Open.INSTANCE)) {
                                        throw new NoWhenBranchMatchedException();
                                    }
                                    viewModel.analytics.track(AnalyticsEvent.DialVideoSkypeOpen.INSTANCE);
                                    event = new Event<>(SingleScreenAction.OpenSkype.INSTANCE);
                                }
                            }
                            // Publishes the single event built above, after its analytics event
                            // has been tracked.
                            events.setValue(event);
                            return;
                        }
                    }
                    // Reached when the state value or its callType is null.
                    throw new IllegalStateException("Call type need to be selected");
                }
                break;
            }
        }
    }
}
