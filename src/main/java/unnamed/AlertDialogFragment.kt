/*
 * Dialog helpers. AlertDialogFragment shows an OK-only message built from its arguments.
 * showDialog fills those arguments through BundleUtils and shows the dialog, and DialogUtils
 * returns an OK/Cancel builder that is not yet shown. The text is kept in fragment arguments,
 * which the system keeps when it recreates the fragment, so the same dialog is rebuilt.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** A dialog with the title and message of its arguments "TITLE" and "MESSAGE", and an OK button. */
class AlertDialogFragment : DialogFragment() {
    /**
     * Missing arguments give a null title or message. The OK button has no listener, so pressing
     * it only dismisses the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(arguments?.getString("TITLE"))
            .setMessage(arguments?.getString("MESSAGE"))
            .setPositiveButton(android.R.string.ok, null)
            .create()

    companion object {
        fun showDialog(title: String, message: String, fragmentManager: FragmentManager) {
            val fragment = AlertDialogFragment()
            // These keys must match the ones onCreateDialog reads.
            BundleUtils.setStringArguments("TITLE", title, "MESSAGE", message, fragment)
            fragment.show(fragmentManager, "AlertDialogFragment")
        }
    }
}

/**
 * The caller must create or show the returned builder. With cancelable set to false, back presses
 * and outside taps don't dismiss the dialog.
 */
object DialogUtils {
    /** An OK/Cancel dialog asking to confirm [message]. */
    fun buildConfirmationDialog(
        context: Context,
        title: String,
        message: String,
        onConfirm: DialogInterface.OnClickListener,
        onCancel: DialogInterface.OnClickListener,
        cancelable: Boolean
    ): AlertDialog.Builder = MaterialAlertDialogBuilder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(android.R.string.ok, onConfirm)
        .setNegativeButton(android.R.string.cancel, onCancel)
        .setCancelable(cancelable)
}

object BundleUtils {
    fun setStringArguments(key1: String, value1: String, key2: String, value2: String, fragment: Fragment) {
        // Replaces any earlier arguments. If both keys are equal, the second value wins.
        fragment.arguments = Bundle().apply {
            putString(key1, value1)
            putString(key2, value2)
        }
    }
}
