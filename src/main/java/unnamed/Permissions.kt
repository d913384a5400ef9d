/*
 * Wraps the platform permission request so a screen asks through one object: the activity form
 * goes through ActivityCompat and the fragment form through the fragment's own request. The
 * checker answers whether a permission is already held.
 */
package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks the system for permissions on behalf of an activity; the answer reaches its onRequestPermissionsResult. */
open class PermissionRequester(private val request: (Array<String>, Int) -> Unit) {
    /**
     * The request code comes back unchanged with the answer, so the callback can tell requests
     * apart.
     */
    constructor(activity: Activity) : this({ permissions, requestCode ->
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    })

    fun request(permissions: Array<String>, requestCode: Int) = request.invoke(permissions, requestCode)
}

/** Asks on behalf of a fragment; the answer reaches the fragment's onRequestPermissionsResult. */
@Suppress("DEPRECATION")
class FragmentPermissionRequester(fragment: Fragment) :
    PermissionRequester({ permissions, requestCode -> fragment.requestPermissions(permissions, requestCode) })

/** Whether the fragment's app holds a permission. */
class FragmentPermissionChecker(private val fragment: Fragment) : (String) -> Boolean {
    // requireContext throws IllegalStateException when the fragment is not attached.
    override fun invoke(permission: String) =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
