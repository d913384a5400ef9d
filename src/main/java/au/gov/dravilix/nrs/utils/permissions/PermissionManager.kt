package au.gov.dravilix.nrs.utils.permissions

import android.content.pm.PackageManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.Invocable
import unnamed.PermissionHandler
import unnamed.PermissionRequester

/**
 * Checks runtime permissions with [checker] and asks for missing ones through [requester]; the answer reaches the
 * callback of [requestPermissions] when the screen forwards [onRequestPermissionsResult].
 */
class PermissionManager(
    private val requester: PermissionRequester,
    private val checker: (String) -> Any?
) : PermissionHandler, DefaultLifecycleObserver {

    constructor(checker: (String) -> Any?, requester: PermissionRequester) : this(requester, checker)

    private var callback: Invocable<in Boolean, Unit>? = null

    override fun checkPermissions(permissions: List<String>): Boolean = permissions.all { checker(it) == true }

    override fun requestPermissions(permissions: List<String>, callback: Invocable<in Boolean, Unit>) {
        if (checkPermissions(permissions)) {
            callback(true)
        } else {
            this.callback = callback
            requester.request(permissions.toTypedArray(), REQUEST_CODE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val pending = callback ?: return
        callback = null
        pending(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        callback = null
    }

    private companion object {
        const val REQUEST_CODE = 1001
    }
}
