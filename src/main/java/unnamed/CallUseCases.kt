/*
 * Thin use cases for the call screen over shared preferences, remote configuration and the
 * phone-number library. KeyValueStorage wraps one SharedPreferences file; CallPreferences gives it
 * the user's file and CallHistoryRepository the app's. The default call type is written under
 * DefaultCallType. ShouldShowSurveyAlertUseCase reads the survey flag under the surveyShown key
 * that SetSurveyShownUseCase names. Most use cases are open bases with subclasses that only pass
 * their constructor arguments on.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import au.gov.dravilix.nrs.R
import au.gov.dravilix.nrs.domain.configuration.RemoteAppConfiguration
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.ShortNumberInfo

/** Strings and flags kept in shared preferences under their keys. */
class KeyValueStorage(private val preferences: SharedPreferences) {
    /**
     * A missing key reads as null and a missing flag as false, so an unset survey flag counts as
     * not shown.
     */
    fun read(key: String): String? = preferences.getString(key, null)
    /**
     * apply writes to disk in the background but updates the in-memory values at once, so an
     * immediately following read sees the new value.
     */
    fun write(key: String, value: String) = preferences.edit().putString(key, value).apply()
    fun readFlag(key: String): Boolean = preferences.getBoolean(key, false)
    fun write(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()
}

/** The call settings on the user's preferences: the default call type. */
class CallPreferences(userPrefs: UserPrefs) {
    @JvmField val storage = KeyValueStorage(userPrefs.preferences)
}

/** What the call screen keeps on the app's preferences: whether the survey alert was shown. */
class CallHistoryRepository(appPreferences: AppPreferences) {
    @JvmField val storage = KeyValueStorage(appPreferences.preferences)
}

/** Reads the stored default call type (a DefaultCallType name, see [CallTypeUtil]). */
open class GetDefaultCallTypeUseCase(@JvmField val repository: CallPreferences)

class GetCallSettingsUseCase(preferences: CallPreferences) : GetDefaultCallTypeUseCase(preferences)

/** Saves the default call type by its code: chat 1, captions 2, voice 3, video 4. */
open class SetDefaultCallTypeUseCase(@JvmField val repository: CallPreferences) {
    /**
     * CallTypeUtil.nameOf turns the integer code into its stored name before writing.
     */
    fun save(callType: Int) = repository.storage.write(DEFAULT_CALL_TYPE, CallTypeUtil.nameOf(callType))

    companion object {
        const val DEFAULT_CALL_TYPE = "DefaultCallType"
    }
}

class SaveCallSettingsUseCase(preferences: CallPreferences) : SetDefaultCallTypeUseCase(preferences)

/** The account details behind the call screen; the screen reads none. */
open class GetAccountDetailsUseCase

class CallRegistrationUseCase(service: ConcentrixService, store: PreferencesStore) : GetAccountDetailsUseCase()

/** Keeps the characters of a typed or pasted number that can be dialled (digits, +, * and #). */
class PhoneNumberFormatter(util: PhoneNumberUtil) {
    /**
     * A static library call that drops every character that cannot be dialled. For example, "(02)
     * 9999-1234" gives "0299991234".
     */
    fun format(number: String): String = PhoneNumberUtil.normalizeDiallableCharsOnly(number)
}

class FormatPhoneNumberUseCase(private val formatter: PhoneNumberFormatter) {
    operator fun invoke(number: String): String = formatter.format(number)
}

/** Whether a number is an Australian emergency number (000, 106, 112). */
open class IsEmergencyPhoneNumberUseCase : EmergencyNumberChecker {
    /**
     * The check uses the library's short-number metadata for region AU, so a number is judged only
     * by Australian rules.
     */
    fun isEmergency(number: String): Boolean = ShortNumberInfo.getInstance().isEmergencyNumber(number, "AU")

    override fun isEmergencyNumber(number: String) = isEmergency(number)
}

/** The graph's emergency-number use case, for the call screen and the chat. */
class TimeSource : IsEmergencyPhoneNumberUseCase()

/** Whether the video relay app is missing (Store), switched off (Settings) or ready (Open). */
open class SkypeStateUseCase(private val context: Context) {
    fun getStatusLabel(callType: CallType): StatusLabel? {
        // Only the video type has an app to check; every other type gets no label.
        if (callType != CallType.VideoCallType) return null
        return try {
            // Flags 0 asks for no extra details. An app that is installed but disabled still
            // returns its info, with enabled false, which maps to Settings.
            val info = context.packageManager.getApplicationInfo(context.getString(R.string.app_package), 0)
            if (info.enabled) StatusLabel.Open else StatusLabel.Settings
        } catch (e: PackageManager.NameNotFoundException) {
            StatusLabel.Store
        }
    }
}

class TelephonyHelper(context: Context) : SkypeStateUseCase(context)

/** A feature is due when remote config switches it on and, for the survey alert, it was not shown yet. */
open class ShouldShowSurveyAlertUseCase(
    private val repository: CallHistoryRepository,
    private val configuration: RemoteAppConfiguration,
) {
    fun shouldShow(feature: CallFeature): Boolean = when (feature) {
        // A missing surveyNotificationAlert block, or a false or null displaySurveyAlert, fails
        // the == true test, so the alert stays hidden.
        CallFeature.SURVEY_ALERT -> configuration.surveyNotificationAlert?.displaySurveyAlert == true &&
            !repository.storage.readFlag(SetSurveyShownUseCase.SURVEY_SHOWN)
    }
}

class CallHistoryUseCase(repository: CallHistoryRepository, configuration: AppConfigRepository) :
    ShouldShowSurveyAlertUseCase(repository, configuration)

/** The survey alert's texts and link from remote config. */
open class GetSurveyNotificationDataUseCase(@JvmField val configurationRepository: RemoteAppConfiguration)

class RelayNumbersUseCase(configuration: AppConfigRepository) : GetSurveyNotificationDataUseCase(configuration)

/** Where the survey alert is marked shown. */
open class SetSurveyShownUseCase(@JvmField val repository: CallHistoryRepository) {
    companion object {
        const val SURVEY_SHOWN = "surveyShown"
    }
}

class SaveCallHistoryUseCase(repository: CallHistoryRepository) : SetSurveyShownUseCase(repository)
