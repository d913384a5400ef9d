/*
 * Action mode that keeps its title, subtitle and custom view in an ActionBarContextView and passes
 * its events to an ActionModeBase.Callback. Selecting a menu item goes to
 * callback.onActionItemClicked, and both invalidate and menu mode changes run onPrepareActionMode
 * on the same menu. finish runs onDestroyActionMode only once.
 */
package unnamed;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

/**
 * Action mode shown in an ActionBarContextView. It owns its menu and receives that menu's
 * callbacks through onMenuItemSelected and onMenuModeChange.
 */
public class ToolbarActionMode extends ActionModeBase implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeBase.Callback callback;
    /**
     * Held weakly, so this mode does not keep the view alive by itself.
     */
    public WeakReference<View> customView;
    /**
     * Set by finish and never cleared, so the mode cannot be finished a second time.
     */
    public boolean finished;
    public MenuBuilder menu;

    public ToolbarActionMode(Context context, ActionBarContextView actionBarContextView, ActionModeBase.Callback callback, boolean z) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = callback;
        // The menu is built on the context view's context, not on the context passed in.
        MenuBuilder builder = new MenuBuilder(actionBarContextView.getContext());
        // Items added without their own setting show as actions when there is room.
        builder.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = builder;
        // Registers this mode as the menu's callback, so the menu's calls come back through
        // onMenuItemSelected and onMenuModeChange below.
        builder.setCallback(this);
    }

    @Override
    public void finish() {
        // Later calls return here, so onDestroyActionMode fires at most once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView() {
        // Returns null when no view was set, when it was cleared, or when the view has been
        // collected.
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public Menu getMenu() {
        return this.menu;
    }

    @Override
    public MenuInflater getMenuInflater() {
        // Builds a new inflater on each call, tied to the context view's context.
        return new SupportMenuInflater(this.contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle() {
        return this.contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle() {
        return this.contextView.getTitle();
    }

    @Override
    public void invalidate() {
        this.callback.onPrepareActionMode(this, this.menu);
    }

    @Override
    public void onMenuModeChange(MenuBuilder builder) {
        invalidate();
        ActionBarContextView presenter = this.contextView;
        // The overflow menu is shown only when a context view is present. invalidate has already
        // run either way.
        if (presenter != null) {
            presenter.showOverflowMenu();
        }
    }

    @Override
    public boolean isTitleOptional() {
        return this.contextView.isTitleOptional();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder builder, MenuItem menuItem) {
        // The callback's result is returned as the answer to whether the click was handled.
        return this.callback.onActionItemClicked(this, menuItem);
    }

    @Override
    public void setCustomView(View view) {
        this.contextView.setCustomView(view);
        // Passing null clears the reference, so getCustomView then returns null.
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setSubtitle(int i) {
        // The resource id is resolved through the context from the constructor, not through the
        // view's context.
        this.contextView.setSubtitle(this.context.getString(i));
    }

    @Override
    public void setSubtitle(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public void setTitle(int i) {
        this.contextView.setTitle(this.context.getString(i));
    }

    @Override
    public void setTitle(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public void setTitleOptionalHint(boolean z) {
        // The hint is kept in the inherited field as well as passed on to the context view.
        this.titleOptionalHint = z;
        this.contextView.setTitleOptional(z);
    }
}
