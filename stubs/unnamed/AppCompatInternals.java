// Stand-in for AppCompat's ActionMode as its subclasses in unnamed/ use it (androidx.appcompat.view): the served
// class, with the title-optional hint in a field they set.
package unnamed;

abstract class ActionModeBase extends androidx.appcompat.view.ActionMode {
    boolean titleOptionalHint;

    @Override
    public boolean getTitleOptionalHint() {
        return titleOptionalHint;
    }

    interface Callback extends androidx.appcompat.view.ActionMode.Callback {
    }
}
