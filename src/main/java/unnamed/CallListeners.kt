/*
 * Small callback objects connect the call screen's views and dialogs to CallFragment and its view
 * model. Each click, focus change or permission result forwards to one view model method or starts
 * an activity. The dialog listeners wrap plain functions. The two NavDirections move to the chat,
 * and startActivityOrFallback opens an outside app, running a fallback instead of crashing when
 * none is installed.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.NavDirections
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.configuration.SurveyAlertData
import au.gov.dravilix.nrs.ui.call.CallFragment

/** The call button dials the number typed. */
class CallPhoneNumberClickListener(private val fragment: CallFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.onDialClick()
}

/** The phone field taking focus is tracked. */
class PhoneNumberFocusListener(private val fragment: CallFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) fragment.viewModel.analytics.track(AnalyticsEvent.DialChatPhoneNumber)
    }
}

/** A chosen call type becomes the screen's. */
class CallTypeHandler(private val fragment: CallFragment) : (CallType) -> Unit {
    override fun invoke(callType: CallType) = fragment.viewModel.setCallType(callType)
}

/** A choice in the call type dialog is handed on, and the dialog closes. */
class CallTypeClickListener(
    private val handler: (CallType) -> Unit,
    private val callTypes: List<CallType>,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // which is the position in the shown list, so callTypes must be in the same order as the
        // dialog's items; the handler runs before the dialog is dismissed.
        handler(callTypes[which])
        dialog.dismiss()
    }
}

/** After the CALL_PHONE request: the relay number is called if it was granted, else the dialler opens with it. */
class PermissionResultHandler(
    private val fragment: CallFragment,
    private val action: SingleScreenAction.CallNumber,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // The number comes from a string resource and is turned into a tel: URI. ACTION_CALL needs
        // the CALL_PHONE permission, so a refusal falls back to ACTION_DIAL, which only fills in
        // the dialler.
        val number = Uri.parse("tel:" + fragment.getString(action.phoneNumberId))
        fragment.startActivity(Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, number))
    }
}

/** The survey alert's action opens the survey. */
class SurveyAlertListener(private val fragment: CallFragment, private val data: SurveyAlertData) : () -> Unit {
    override fun invoke() = fragment.openUrl(data.actionButtonUrl)
}

/**
 * Adapts a plain function to a dialog button, ignoring which dialog and button fired.
 */
class PositiveButtonListener(private val listener: () -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = listener()
}

/** A dialog button that only closes the dialog. */
object EmptyDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = Unit
}

/** No app could open a link: the user is told. */
class OpenUrlFailureHandler(private val fragment: CallFragment) : () -> Unit {
    override fun invoke() {
        // context is null once the fragment is detached, and then no toast is shown.
        fragment.context?.let { Toast.makeText(it, R.string.call_no_browser, Toast.LENGTH_LONG).show() }
    }
}

/** From the call screen to the chat (the start of its graph) with [number]. */
data class ChatNavDirections(val number: String) : NavDirections {
    override val actionId: Int get() = R.id.report_incident
    /**
     * The key number must match the name the chat reads back in ConnectArgs.fromBundle.
     */
    override val arguments: Bundle get() = Bundle().apply { putString("number", number) }
}

/** Starts the activity for [action] on [uri]; [onFailure] runs when no installed app handles it. */
fun startActivityOrFallback(context: Context, action: String, uri: Uri, onFailure: () -> Unit) {
    try {
        context.startActivity(Intent(action, uri))
    } catch (e: ActivityNotFoundException) {
        // Only ActivityNotFoundException is caught; any other failure from startActivity still
        // propagates to the caller.
        onFailure()
    }
}

/**
 * Starts an outside activity where a missing app is only logged, with no message for the user.
 */
object ActivityLauncher {
    fun launch(context: Context, action: String, uri: Uri) =
        startActivityOrFallback(context, action, uri) { log("No app for $action $uri") }
}
