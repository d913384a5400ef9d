/*
 * Binds the bottom_panel views to a MapViewModel. The constructor places the seven views in their
 * fields, creates the click callback and schedules a full bind. setModel and LiveData updates
 * raise dirty bits and ask for a rebind. executeBindings then reads the current MapState once and
 * derives text, colours, visibility and accessibility descriptions from it. A send-button click
 * reads the state again at click time and turns it into an outgoing chat message.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.models.chat.ChatSendMessageRequest;
import au.gov.dravilix.nrs.domain.models.chat.SendMessageType;
import au.gov.dravilix.nrs.utils.binding.TextViewBindingAdaptersKt;
import au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt;

import com.google.android.material.button.MaterialButton;

import unnamed.BaseViewModel;
import unnamed.ClickCallback;
import unnamed.CoordinateFormatter;
import unnamed.Event;
import unnamed.MapAnalyticsHandler;
import unnamed.GeoCodeState;
import unnamed.MapStatus;
import unnamed.MapResult;
import unnamed.MapState;
import unnamed.MapViewModel;

/**
 * Binds MapViewModel.state into the pin panel and sends button clicks back to the model. Dirty
 * bits: 0x1 state LiveData changed, 0x2 model replaced, 0x4 full invalidation; 0x8/0x10 and
 * 0x20/0x40 record the false/true branch of showPinLocation and showPinAddress within one pass.
 */
public class BottomPanelBindingImpl extends BottomPanelBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x4, so
     * the first pass is a full bind that also attaches the click listener.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public BottomPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects seven views into an array whose indexes are reordered in the super
        // call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is the single observable slot, slot 0, which holds the model's state
        // LiveData; the indexes map as, for example, bindings[6] to pinAddress and bindings[1] to
        // sendButton.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (ProgressBar) bindings[4]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[2]
            );
        this.bottomPanelLayout.setTag(null);
        this.pinAddress.setTag(null);
        this.pinLocation.setTag(null);
        this.pinTitle.setTag(null);
        this.progressBar.setTag(null);
        this.sendButton.setTag(null);
        this.staticPinTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Invalidation comes after mCallback1 is created, so the scheduled pass has a listener to
        // attach to sendButton.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits with 0x4, which falls inside the 0x7
                // mask, so every view is rebound.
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
        // Id 4 is the same id setModel announces through notifyPropertyChanged; any other id
        // returns false to say this binding holds no such variable.
        if (4 == variableId) {
            setModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MapViewModel Model) {
        // The model is stored before the 0x2 bit is raised, so the rebind reads the new model and
        // re-registers its state LiveData.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelState((LiveData<MapState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelState(LiveData<MapState> ModelState, int fieldId) {
        // Only fieldId 0 marks the state dirty; returning true lets the base class schedule a
        // rebind, and any other id is ignored.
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
            // Flags are copied and cleared under the lock, so a change arriving during this pass
            // raises fresh bits and another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MapViewModel model = mModel;
        boolean showPinLocation = false;
        boolean showPinAddress = false;
        java.lang.String modelStateLocation = null;
        java.lang.String modelStateAddressLineOne = null;
        java.lang.String modelStateAddressLineTwo = null;
        boolean modelStateGeoCodeStateIsLoading = false;
        int modelStateGeoCodeStateAddressColor = 0;
        int modelStateGeoCodeStateTitleColor = 0;
        boolean modelStateGeoCodeStateIsNotLoading = false;

        // Any of 0x1, 0x2 or 0x4 forces everything to be recomputed; otherwise the defaults above
        // stay, but no view is written either.
        if ((dirtyFlags & 0x7L) != 0) {
            LiveData modelState1 = null;
            if (model != null) {
                // read model.state
                modelState1 = model.getState();
            }
            // Replaces whatever LiveData was observed in slot 0; with a null model the slot is
            // left unobserved.
            updateLiveDataRegistration(0, modelState1);

            MapState modelState = null;
            if (modelState1 != null) {
                // read model.state.getValue()
                modelState = (MapState) modelState1.getValue();
            }

            GeoCodeState modelStateGeoCodeState = null;
            if (modelState != null) {
                modelStateGeoCodeState = modelState.geoCodeState;
                // coordinates are shown while no second address line is known, the address otherwise
                showPinLocation = !modelStateGeoCodeState.isLoading && modelState.addressLineTwo.length() == 0;
                // Example: not loading and addressLineTwo "Sydney NSW" gives showPinAddress true
                // and showPinLocation false; while loading, both are false.
                showPinAddress = !modelState.geoCodeState.isLoading && modelState.addressLineTwo.length() != 0;
                // Latitude and longitude are each passed to CoordinateFormatter with 6 and joined
                // by ", ".
                modelStateLocation = CoordinateFormatter.format(modelState.markerPosition.latitude, 6) + ", "
                        + CoordinateFormatter.format(modelState.markerPosition.longitude, 6);
                modelStateAddressLineOne = modelState.addressLineOne;
                modelStateAddressLineTwo = modelState.addressLineTwo;
            }
            // The chosen branch is recorded in 0x10/0x8 for location and 0x40/0x20 for address,
            // and the content descriptions below test those bits.
            if((dirtyFlags & 0x7L) != 0) {
                if(showPinLocation) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(showPinAddress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if (modelStateGeoCodeState != null) {
                // read model.state.getValue().geoCodeState
                modelStateGeoCodeStateIsLoading = modelStateGeoCodeState.isLoading;
                modelStateGeoCodeStateAddressColor = modelStateGeoCodeState.addressColor;
                modelStateGeoCodeStateTitleColor = modelStateGeoCodeState.titleColor;
            }
            // With no state, isLoading stays false, so pinTitle is made visible with null text and
            // the progress bar is hidden.
            modelStateGeoCodeStateIsNotLoading = !modelStateGeoCodeStateIsLoading;
        }
        // The format string is read from resources only when the address branch bit is set, so a
        // hidden view costs no lookup.
        java.lang.String pinAddressContentDescription = (dirtyFlags & 0x40L) != 0
                ? this.pinAddress.getResources().getString(au.gov.dravilix.nrs.R.string.map_pinAddress_format, modelStateAddressLineOne, modelStateAddressLineTwo)
                : null;
        java.lang.String pinLocationContentDescription = (dirtyFlags & 0x10L) != 0
                ? this.pinLocation.getResources().getString(au.gov.dravilix.nrs.R.string.map_pinLocation_format, modelStateLocation)
                : null;
        // A hidden pin view gets a null content description.
        if ((dirtyFlags & 0x7L) != 0) {
            if (!showPinLocation) {
                pinLocationContentDescription = null;
            }
            if (!showPinAddress) {
                pinAddressContentDescription = null;
            }
        }
        else {
            pinLocationContentDescription = null;
            pinAddressContentDescription = null;
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
                // The content descriptions are applied only when the build SDK check passes; text,
                // colour and visibility below are applied either way.
                if (getBuildSdkInt() >= 4) {
                    this.pinAddress.setContentDescription(pinAddressContentDescription);
                    this.pinLocation.setContentDescription(pinLocationContentDescription);
                }

                TextViewBindingAdapter.setText(this.pinAddress, modelStateAddressLineTwo);
                TextViewBindingAdaptersKt.setTextColorId(this.pinAddress, modelStateGeoCodeStateAddressColor);
                // At most one of pinAddress and pinLocation is visible, and neither is while
                // geocoding is loading.
                ViewBindingAdaptersKt.visible(this.pinAddress, showPinAddress);

                TextViewBindingAdapter.setText(this.pinLocation, modelStateLocation);
                // pinLocation takes addressColor, the same colour as pinAddress, not titleColor.
                TextViewBindingAdaptersKt.setTextColorId(this.pinLocation, modelStateGeoCodeStateAddressColor);
                ViewBindingAdaptersKt.visible(this.pinLocation, showPinLocation);

                TextViewBindingAdapter.setText(this.pinTitle, modelStateAddressLineOne);
                TextViewBindingAdaptersKt.setTextColorId(this.pinTitle, modelStateGeoCodeStateTitleColor);
                // pinTitle is the opposite of progressBar and staticPinTitle: loading shows the
                // spinner and the static title, and hides the address title.
                ViewBindingAdaptersKt.visible(this.pinTitle, modelStateGeoCodeStateIsNotLoading);

                ViewBindingAdaptersKt.visible(this.progressBar, modelStateGeoCodeStateIsLoading);

                TextViewBindingAdaptersKt.setTextColorId(this.staticPinTitle, modelStateGeoCodeStateTitleColor);
                ViewBindingAdaptersKt.visible(this.staticPinTitle, modelStateGeoCodeStateIsLoading);
        }
        // The listener is attached only on a full invalidation; since the callback reads mModel
        // when clicked, swapping the model needs no new listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sendButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is not checked, because mCallback1 is the only callback; a null model, LiveData
        // or state ends the click without any effect.
        MapViewModel model = mModel;

        if (model != null) {
            // read model.state
            LiveData<MapState> modelState1 = model.getState();

            if (modelState1 != null) {
                // read model.state.getValue()
                MapState modelState = modelState1.getValue();

                if (modelState != null) {
                    // sends the pin's message to the chat and reports it
                    java.lang.String modelStateMessage = modelState.message;
                    MapAnalyticsHandler modelAnalytics = model.analytics;
                    // Order: track the analytics event, send the state's message as a USER
                    // message, set status to SENT, then post LocationSent as a one-shot Event on
                    // result.
                    modelAnalytics.tracker.track(new AnalyticsEvent.MapSendLocation(modelAnalytics.locationType));
                    model.sendMessageUseCase.execute(new ChatSendMessageRequest(modelStateMessage, SendMessageType.USER));
                    model.setStatus(MapStatus.SENT);
                    model.result.setValue(new Event<>(MapResult.LocationSent.INSTANCE));
                }
            }
        }
    }
}
