/*
 * Contract for checking and requesting runtime permissions. A request reports a single Boolean
 * outcome through its callback, and onRequestPermissionsResult receives the platform's result
 * arrays.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public interface PermissionHandler {
    boolean checkPermissions(List<String> permissions);

    void requestPermissions(List<String> permissions, Function1<? super Boolean, kotlin.Unit> callback);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
