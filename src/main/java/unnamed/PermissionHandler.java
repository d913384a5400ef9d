package unnamed;

import java.util.List;

public interface PermissionHandler {
    boolean checkPermissions(List<String> permissions);

    /**
     * The outcome is delivered through the callback as a Boolean, not returned.
     */
    void requestPermissions(List<String> permissions, Invocable<? super Boolean, kotlin.Unit> callback);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
