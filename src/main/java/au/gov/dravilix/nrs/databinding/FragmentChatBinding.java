/*
 * Declares the typed binding for the chat fragment layout. It holds public references to the app
 * bar, the included message input binding, the message list and the toolbar, plus a bindable
 * ChatViewModel and static factories that inflate or bind the layout. setModel is abstract, so a
 * subclass does the actual binding work.
 */
package au.gov.dravilix.nrs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import unnamed.ChatViewModel;

public abstract class FragmentChatBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;
    /**
     * This is the binding of the included message input layout rather than a plain view, so it
     * keeps its own model and pending state.
     */
    @NonNull
    public final LayoutMessageInputBinding messageInputLayout;
    @NonNull
    public final RecyclerView messages;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Marked bindable so setModel can report model changes to property observers; getModel reads
     * it back.
     */
    @Bindable
    public ChatViewModel mModel;

    public FragmentChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBar
        , LayoutMessageInputBinding messageInputLayout
        , RecyclerView messages
        , Toolbar toolbar
    ) {
        // _localFieldCount sets how many observed fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.messageInputLayout = messageInputLayout;
        this.messages = messages;
        this.toolbar = toolbar;
    }

    public abstract void setModel(@Nullable ChatViewModel Model);
    @Nullable
    public ChatViewModel getModel() { return mModel; }

    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // These overloads fill in the default binding component and delegate to the deprecated
        // forms that take a component.
        return FragmentChatBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
        return FragmentChatBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.fragment_chat, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentChatBinding) ViewDataBinding.inflateInternal(inflater, au.gov.dravilix.nrs.R.layout.fragment_chat, root, attachToRoot, component);
    }
    public static FragmentChatBinding bind(@NonNull View view) {
        return FragmentChatBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChatBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that already holds the fragment_chat layout instead of inflating a new one.
        return (FragmentChatBinding)bind(component, view, au.gov.dravilix.nrs.R.layout.fragment_chat);
    }

}
