package unnamed

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Asks the user for runtime permissions from an activity. */
open class PermissionRequester(private val activity: Activity?) {
    open fun request(permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity!!, permissions, requestCode)
}

/** Asks from a fragment, whose onRequestPermissionsResult gets the answer. */
class FragmentPermissionRequester(private val fragment: Fragment) : PermissionRequester(null) {
    @Suppress("DEPRECATION")
    override fun request(permissions: Array<String>, requestCode: Int) = fragment.requestPermissions(permissions, requestCode)
}

/** Whether the fragment's app holds a permission. */
class FragmentPermissionChecker(private val fragment: Fragment) : (String) -> Boolean {
    override fun invoke(permission: String): Boolean =
        ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED
}
