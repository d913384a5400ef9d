/*
 * Allows one outstanding request at a time. pending holds the callback that waits for the system's
 * answer, and asked records that the system was already asked. requestPermissions sets both, and
 * onRequestPermissionsResult, called by the host, clears pending and answers. onDestroy drops
 * pending when the lifecycle owner ends.
 */
package au.gov.dravilix.nrs.utils.permissions

import android.content.pm.PackageManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import unnamed.PermissionGrantedCheck
import unnamed.PermissionHandler
import unnamed.PermissionRequester

/**
 * Checks and asks for runtime permissions. A request's answer (all granted or not) reaches its callback. The
 * system is asked at most once while the manager lives: a later request gets the current grant state, so a
 * screen that asks whenever it resumes does not ask again after a refusal.
 */
class PermissionManager(
    private val requester: PermissionRequester,
    private val checker: (String) -> Boolean,
) : PermissionHandler, DefaultLifecycleObserver {

    /**
     * Adapts PermissionGrantedCheck to the function form by casting its invoke result to Boolean.
     * The arguments come in the reverse order of the main constructor.
     */
    constructor(checker: PermissionGrantedCheck, requester: PermissionRequester) :
        this(requester, { checker.invoke(it) as Boolean })

    private var pending: ((Boolean) -> Unit)? = null
    private var asked = false

    override fun checkPermissions(permissions: List<String>) = permissions.all(checker)

    override fun requestPermissions(permissions: List<String>, callback: (Boolean) -> Unit) {
        when {
            checkPermissions(permissions) -> callback(true)
            // A second request while one is waiting replaces the callback, so only the latest
            // caller hears the answer.
            pending != null -> pending = callback
            // This branch is reached only after the check failed, so a refused permission answers
            // false without a new prompt.
            asked -> callback(false)
            else -> {
                asked = true
                pending = callback
                requester.request(permissions.toTypedArray(), REQUEST_CODE)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        val callback = pending ?: return
        // pending is cleared before the callback runs, so a callback that requests again is not
        // treated as still waiting.
        pending = null
        // An empty result array counts as refused.
        callback(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // A late answer then reaches no callback. asked stays set, so the system is still not
        // asked again.
        pending = null
    }

    companion object {
        const val REQUEST_CODE = 1
    }
}
