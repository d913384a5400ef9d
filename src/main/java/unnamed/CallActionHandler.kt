/*
 * Turns each one-shot screen action from the call screen into an Android effect on the fragment:
 * moving keyboard focus, showing a single-choice or survey dialog, navigating to chat, opening
 * links or other apps, or asking for the call permission. The handler keeps no state of its own.
 * It reads the fragment's binding and writes its activeDialog and pendingDialog fields. Branches
 * that call requireContext throw if the fragment is not attached, while the app-launch branches
 * skip quietly instead.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.ui.call.CallFragment

/**
 * Implementing the function type lets an instance be passed anywhere a (SingleScreenAction) ->
 * Unit callback is expected.
 */
class CallActionHandler(private val fragment: CallFragment) : (SingleScreenAction) -> Unit {

    override fun invoke(action: SingleScreenAction) {
        when (action) {
            SingleScreenAction.BlankNumberAction -> {
                fragment.binding.phoneNumber.apply {
                    // Focus is requested first so the soft keyboard opens on the phone field
                    // rather than whatever had focus.
                    requestFocus()
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
                }
            }

            SingleScreenAction.ResetAction -> {
                // The view is null once the fragment's view is gone, and then the keyboard is left
                // alone; flag 0 hides it however it was shown.
                fragment.view?.let { view ->
                    val inputMethodManager =
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }

            is SingleScreenAction.ShowCallTypeSelection -> {
                val context = fragment.requireContext()
                val callTypeHandler = CallTypeHandler(fragment)
                val callTypes = action.callTypes
                // Labels keep the order of callTypes, so the clicked index i in the listener maps
                // back to callTypes[i].
                val labels = callTypes.map { context.getString(it.labelRes) }.toTypedArray()
                val selected = action.selected

                AlertDialog.Builder(context).apply {
                    setTitle(R.string.call_types)
                    // indexOf gives -1 when selected is not in the list, which leaves no item
                    // checked; with callTypes [A, B, C] and selected B, item 1 starts checked.
                    setSingleChoiceItems(
                        labels,
                        callTypes.indexOf(selected),
                        CallTypeClickListener(
                            callTypeHandler,
                            callTypes
                        )
                    )
                    // The shown dialog is kept on the fragment so it can be reached after this
                    // call returns.
                    fragment.activeDialog = create().also { it.show() }
                }
            }

            is SingleScreenAction.ShowChat -> {
                val phone = action.phoneNumber
                fragment.findNavController().navigate(ChatNavDirections(phone))
                // The field is cleared after navigating, so coming back shows an empty number.
                fragment.binding.phoneNumber.setText("")
            }

            is SingleScreenAction.ShowCallTypePage -> {
                val url = fragment.getString(action.urlId)
                fragment.openUrl(url)
            }

            is SingleScreenAction.TrimmedPhoneNumber -> {
                fragment.binding.phoneNumber.setText(action.phoneNumber)
                // setSelection throws if cursorPosition is beyond the length of the new text, so
                // the two values must come from the same trimmed number.
                fragment.binding.phoneNumber.setSelection(action.cursorPosition)
            }

            is SingleScreenAction.CallNumber -> {
                // No call is placed here; the action goes to the result handler, which runs once
                // the permission outcome is known.
                fragment.permissionManager.requestPermissions(
                    listOf(Manifest.permission.CALL_PHONE),
                    PermissionResultHandler(fragment, action)
                )
            }

            is SingleScreenAction.OpenSkypeStore -> {
                // context?.let skips the launch when the fragment is detached, rather than
                // throwing as requireContext would.
                fragment.context?.let { ctx ->
                    ActivityLauncher.launch(
                        ctx,
                        Intent.ACTION_VIEW,
                        Uri.parse(fragment.getString(R.string.skype_store_url))
                    )
                }
            }

            is SingleScreenAction.OpenSkypeSettings -> {
                fragment.context?.let { ctx ->
                    ActivityLauncher.launch(
                        ctx,
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.getString(R.string.app_package), null)
                    )
                }
            }

            is SingleScreenAction.OpenSkype -> {
                fragment.context?.let { ctx ->
                    ActivityLauncher.launch(
                        ctx,
                        Intent.ACTION_VIEW,
                        Uri.parse(fragment.getString(R.string.skype_deep_link))
                    )
                }
            }

            is SingleScreenAction.OpenHelpAndSupportLink -> {
                fragment.openUrl(action.url)
            }

            is SingleScreenAction.OpenEmergencyCallsLink -> {
                fragment.openUrl(action.url)
            }

            is SingleScreenAction.OpenReceiveCallLink -> {
                fragment.openUrl(action.url)
            }

            is SingleScreenAction.ShowSurveyNotificationDialog -> {
                val surveyAlertData = action.surveyAlertData
                val context = fragment.requireContext()
                val alertTitle = surveyAlertData.alertTitle
                val alertMessage = surveyAlertData.alertMessage
                val actionButtonText = surveyAlertData.actionButtonText
                val closeButtonText = surveyAlertData.closeButtonText
                val surveyAlertListener = SurveyAlertListener(fragment, surveyAlertData)

                val alertBuilder = AlertDialog.Builder(context).apply {
                    setTitle(alertTitle)
                    setMessage(alertMessage)
                    setPositiveButton(
                        actionButtonText,
                        PositiveButtonListener(surveyAlertListener)
                    )
                    // The close button needs no work of its own because AlertDialog dismisses
                    // itself on any button press.
                    setNegativeButton(closeButtonText, EmptyDialogListener)
                }
                // The survey dialog goes in pendingDialog, not activeDialog, so it never replaces
                // the stored call-type dialog.
                fragment.pendingDialog = alertBuilder.create().also { it.show() }
            }

            // The view model posts none of the other actions.
            else -> Unit
        }
    }
}
