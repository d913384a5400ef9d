// Stand-in for AppCompat's MenuBuilder under the short name a minified build gives it (the served appcompat keeps
// the long names, so none is taken): the menu of a standalone action mode, which reports item selection and menu
// mode changes to the callback in field e.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;

public class e extends MenuBuilder {
    /** The show-as-action flags meant for the mode's items. */
    public int l;
    public a e;

    public e(Context context) {
        super(context);
        setCallback(new Callback() {
            @Override
            public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
                return e != null && e.a(e.this, item);
            }

            @Override
            public void onMenuModeChange(MenuBuilder menu) {
                if (e != null) {
                    e.b(e.this);
                }
            }
        });
    }

    public interface a {
        boolean a(e menu, MenuItem item);

        void b(e menu);
    }
}
