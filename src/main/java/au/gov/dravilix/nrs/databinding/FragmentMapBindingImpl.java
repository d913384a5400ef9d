/*
 * Binds the map screen to a MapViewModel. It shows the find button when the model's current state
 * says so, passes the model to the included bottom panel, and turns back and find clicks into
 * analytics events, state updates and a one-shot result event. Bit 0x4 (a new model) and bit 0x2
 * (a new state value) make executeBindings read the state again and observe it again. Bit 0x8 is
 * the full refresh, which also installs the click listeners. The included panel is invalidated,
 * rebound and given the lifecycle owner together with this binding.
 */
package au.gov.dravilix.nrs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.dravilix.nrs.R;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent.Companion.Parameter.LocationTypeValue;
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent.Companion.Parameter.UserActionValue;
import au.gov.dravilix.nrs.utils.binding.ViewBindingAdaptersKt;

import com.google.android.material.button.MaterialButton;

import unnamed.ClickCallback;
import unnamed.Event;
import androidx.lifecycle.LifecycleOwner;
import unnamed.MapAnalyticsHandler;
import unnamed.MapResult;
import unnamed.MapState;
import unnamed.MapViewModel;
import unnamed.SendGeoCodeState;
import unnamed.SendMessageState;

public class FragmentMapBindingImpl extends FragmentMapBinding implements ClickCallback.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The root (slot 0) includes the bottom_panel layout, whose binding is
        // placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_panel"},
            new int[] {3},
            new int[] {R.layout.bottom_panel});
        sViewsWithIds = new SparseIntArray();
        // The pin has no expression, so it is found by id and put in slot 4.
        sViewsWithIds.put(R.id.pin, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Handles the back button; the ClickCallback passes source id 1 to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback9;
    /**
     * Handles the find button, with source id 2.
     */
    @Nullable
    private final View.OnClickListener mCallback10;
    // General
    /* flag mapping
        flag 0 (0x1L): shareLayout
        flag 1 (0x2L): model.state
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public FragmentMapBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMapBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the shareLayout binding and 1 for the model's state
        // LiveData.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[1]
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[4]
            , (BottomPanelBinding) bindings[3]
            );
        this.back.setTag(null);
        this.find.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the panel as a child, so its rebind requests go through this binding.
        setContainedBinding(this.shareLayout);
        setRootTag(root);
        // listeners
        mCallback10 = new ClickCallback(this, 2);
        mCallback9 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated as well, so a full refresh also reaches the bottom panel.
        shareLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the panel counts as pending for the whole screen.
        if (shareLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable MapViewModel Model) {

        // No LiveData is registered here. The model's state LiveData is observed in
        // executeBindings once bit 0x4 is processed.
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
        // The panel needs the same owner to observe its own LiveData.
        this.shareLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShareLayout((BottomPanelBinding) object, fieldId);
            case 1 :
                return onChangeModelState((LiveData<MapState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShareLayout(BottomPanelBinding ShareLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(LiveData<MapState> modelState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        MapViewModel model = mModel;

        boolean modelStateShowFindMe = false;
        LiveData<MapState> modelState = null;
        MapState modelStateGetValue = null;

        // Mask 0xe covers a state change, a new model or a full refresh. For example, setModel
        // sets 0x4, which matches 0xe, so getState is read from the new model and observed in slot
        // 1 instead of the old model's state.
        if ((dirtyFlags & 0xeL) != 0) {



                if (model != null) {
                    // read model.getState()
                    modelState = model.getState();
                }
                // With a null model this registers null, which drops any earlier state observer.
                updateLiveDataRegistration(1, modelState);


                if (modelState != null) {
                    // read model.getState().getValue()
                    modelStateGetValue = modelState.getValue();
                }


                // With no model or no state value, showFindMe stays false and the find button is
                // hidden.
                if (modelStateGetValue != null) {
                    // read model.getState().getValue().showFindMe
                    modelStateShowFindMe = modelStateGetValue.showFindMe;
                }
        }
        // The listeners are set only on a full refresh; they read mModel at click time, so a model
        // change needs no new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            this.back.setOnClickListener(mCallback9);
            this.find.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.visible(this.find, modelStateShowFindMe);
        }
        // Mask 0xc: only a new model or a full refresh pushes the model to the panel. A state
        // change alone does not.
        if ((dirtyFlags & 0xcL) != 0) {
            this.shareLayout.setModel(model);
        }
        // Runs the panel's pending bindings after this binding's own updates.
        executeBindingsOn(shareLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // find me button
                MapViewModel model = mModel;
                // A click made before a model is set does nothing.
                if (model != null) {
                    MapAnalyticsHandler analytics = model.analytics;
                    analytics.tracker.track(AnalyticsEvent.MapFindMe.INSTANCE);
                    analytics.locationType = LocationTypeValue.SENT_USER_LOCATION;
                    // The result event is set last, after the analytics update, the flag and the
                    // updateState call.
                    model.findMeRequested = true;
                    model.updateState(SendGeoCodeState.INSTANCE);
                    model.result.setValue(new Event<>(MapResult.FindMe.INSTANCE));
                }
                break;
            }
            case 1: {
                // back button
                MapViewModel model = mModel;
                if (model != null) {
                    // Closing through the back button is tracked with the BUTTON_UI action before
                    // the state and result change.
                    model.analytics.tracker.track(new AnalyticsEvent.MapClose(UserActionValue.BUTTON_UI));
                    model.updateState(SendMessageState.INSTANCE);
                    model.result.setValue(new Event<>(MapResult.Close.INSTANCE));
                }
                break;
            }
        }
    }
}
