/*
 * Menu life-cycle callbacks: implementers must create the menu and handle item selection, while
 * prepare and close do nothing by default.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

public interface MenuCallbacks {
    default void onMenuClosed(Menu menu) {
    }

    void onCreateMenu(Menu menu, MenuInflater menuInflater);

    default void onPrepareMenu(Menu menu) {
    }

    boolean onMenuItemSelected(MenuItem item);
}
