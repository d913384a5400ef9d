/*
 * Deletes the account in one suspend call, emitting Loading, then Success or Error into the
 * LiveData scope and tracking a matching analytics event; the request data, service, session and
 * analytics all come from the view model.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.LiveDataScope
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent

class DeleteAccountCoroutine(
    private val collector: LiveDataScope<DeleteAccountResult>,
    private val viewModel: DeleteAccountViewModel
) {
    suspend fun run() {
        collector.emit(DeleteAccountResult.Loading)
        try {
            val service = viewModel.service
            // A null phone value makes the !! throw here, which the catch turns into an Error
            // emission.
            val request = DeleteAccountRequest(
                viewModel.session.token,
                viewModel.phone.value!!,
                "2.3.0",
                Build.VERSION.RELEASE,
            )
            // The stored remember-me cookie is sent along with the request.
            val rememberMe = service.preferences.getString("remember-me", "")
            service.api.deleteAccount(request, "remember-me=$rememberMe")

            collector.emit(DeleteAccountResult.Success)
            viewModel.analytics.track(AnalyticsEvent.DeleteAccountAuthenticatedProceedSuccess)
            // The stored number is removed only after the API call returned without throwing.
            viewModel.session.cache.remove("reg_phone_no")
        } catch (e: Exception) {
            collector.emit(DeleteAccountResult.Error(e))
            viewModel.analytics.track(AnalyticsEvent.DeleteAccountAuthenticatedProceedFailed)
        }
    }
}
