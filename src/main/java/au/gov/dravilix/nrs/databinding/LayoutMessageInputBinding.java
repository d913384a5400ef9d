/*
 * Abstract binding for the message input bar, holding final references to the container, the
 * location and send ImageButtons, the PlainEditText, and the bound ChatViewModel. All its inflate
 * and bind overloads resolve to R.layout.layout_message_input, and the shorter forms fill in
 * DataBindingUtil's default component. Callers then pass the view model to setModel; its
 * implementation stores the model, observes its state, and drives button enablement and click
 * handling from it.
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

public abstract class LayoutMessageInputBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    @NonNull
    public final android.widget.ImageButton location;
    @NonNull
    public final au.gov.dravilix.nrs.ui.widgets.PlainEditText messageInput;
    @NonNull
    public final android.widget.ImageButton send;
    /**
     * The subclass reads this field both when binding and at click time, so replacing it changes
     * which model receives later clicks.
     */
    public unnamed.ChatViewModel mModel;

    public LayoutMessageInputBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout containerLayout, android.widget.ImageButton location, au.gov.dravilix.nrs.ui.widgets.PlainEditText messageInput, android.widget.ImageButton send) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.location = location;
        this.messageInput = messageInput;
        this.send = send;
    }

    /**
     * The shown implementation also requests a rebind; setting mModel alone would leave the views
     * showing the previous state.
     */
    public abstract void setModel(@Nullable unnamed.ChatViewModel model);

    @Nullable
    public unnamed.ChatViewModel getModel() {
        return mModel;
    }

    @NonNull
    public static LayoutMessageInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutMessageInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, so the caller must add the returned root view to a
        // hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutMessageInputBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<LayoutMessageInputBinding>inflateInternal(inflater, R.layout.layout_message_input, null, false, component);
    }

    @NonNull
    @Deprecated
    public static LayoutMessageInputBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LayoutMessageInputBinding>inflateInternal(inflater, R.layout.layout_message_input, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutMessageInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutMessageInputBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view instead of inflating one; the view must have been inflated from
        // R.layout.layout_message_input.
        return (LayoutMessageInputBinding)bind(component, view, R.layout.layout_message_input);
    }
}
