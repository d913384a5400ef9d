/*
 * Keeps account and app state in SharedPreferences under fixed keys. The session cookie, user id
 * and login mobile number go through PreferencesStore; the welcome flag and device id go straight
 * to their own SharedPreferences. Being logged in means only that the session key is present, and
 * SessionInterceptor writes that key under the same "remember-me" name. Logging out removes the
 * session and the user id whether or not the server call succeeds.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Build

/** Key-value storage on the app's (encrypted) shared preferences. */
interface PreferencesStore {
    fun getString(key: String, default: String?): String?
    fun putString(key: String, value: String?)
    fun getLong(key: String, default: Long): Long
    fun putLong(key: String, value: Long)
    fun remove(key: String)
}

/**
 * apply updates the in-memory values at once and writes to disk in the background, so a read right
 * after a put already sees the new value; putting a null string removes the key.
 */
class PreferencesStoreImpl(private val preferences: SharedPreferences) : PreferencesStore {
    override fun getString(key: String, default: String?): String? = preferences.getString(key, default)
    override fun putString(key: String, value: String?) = preferences.edit().putString(key, value).apply()
    override fun getLong(key: String, default: Long): Long = preferences.getLong(key, default)
    override fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).apply()
    override fun remove(key: String) = preferences.edit().remove(key).apply()
}

/** The app's own settings: whether the welcome screen was shown, and what the screens keep. */
class AppPreferences(val preferences: SharedPreferences)

/** The user's device settings: the device id and the call settings. */
class UserPrefs(val preferences: SharedPreferences)

/** Where the device id is kept. */
interface UuidStore {
    fun load(): String?
    fun write(value: String)
    /**
     * Defaults to load, so implementers supply only load and write.
     */
    fun read(): String? = load()
}

class UserPrefsRepository(private val userPrefs: UserPrefs) : AccountProvider {
    /**
     * Null until a device id has been written.
     */
    override fun load(): String? = userPrefs.preferences.getString(DEVICE_ID, null)
    override fun write(value: String) = userPrefs.preferences.edit().putString(DEVICE_ID, value).apply()

    private companion object {
        const val DEVICE_ID = "device_uuid"
    }
}

/** Loads and stores the device id. */
class UserUseCase(val uuidStore: UserPrefsRepository)

typealias DeviceIdUseCase = UserUseCase

/** The device id that identifies this installation to analytics and to the chat server. */
data class DeviceId(val value: String)

/** The account session: the user id and the session cookie the account server set at login. */
open class UserStore(val preferences: PreferencesStore) {
    /**
     * 0 until a user id has been stored, and 0 again once logout removes it.
     */
    fun getUserId(): Long = preferences.getLong(USER_ID, 0L)

    /** The user's NRS number, which the chat hands the relay officer: the account's user id (0: none). */
    val nrsNumber: Long get() = getUserId()

    /** The session cookie as the account server wants it back, or null when logged out. */
    fun getToken(): String? = preferences.getString(SESSION, null)?.let { "$SESSION=$it" }

    companion object {
        /**
         * Same key and cookie name as SessionInterceptor's COOKIE_NAME, which stores the bare
         * cookie value here; a stored "abc" makes getToken return "remember-me=abc".
         */
        const val SESSION = "remember-me"
        const val USER_ID = "cnx_user_id"
    }
}

class AuthTokenReader(store: PreferencesStore) : UserStore(store)

/** The mobile number the user logged in with. */
class UserDetailsReader(private val store: PreferencesStore) : UserRegisteredPhoneNumber {
    fun getMobileNumber(): String? = store.getString(MOBILE_NUMBER, null)
    override fun saveMobileNumber(number: String) = store.putString(MOBILE_NUMBER, number)

    companion object {
        const val MOBILE_NUMBER = "reg_phone_no"
    }
}

class RegistrationRepository(private val appPreferences: AppPreferences) {
    /**
     * False until setRegisterInfoDisplayed runs; nothing here sets it back.
     */
    fun isRegisterInfoDisplayed(): Boolean = appPreferences.preferences.getBoolean(REGISTER_INFO_DISPLAYED, false)
    fun setRegisterInfoDisplayed() = appPreferences.preferences.edit().putBoolean(REGISTER_INFO_DISPLAYED, true).apply()

    private companion object {
        const val REGISTER_INFO_DISPLAYED = "register_info_displayed"
    }
}

/** Whether the welcome screen has been shown. */
class GetRegistrationUseCase(private val repository: RegistrationRepository) {
    operator fun invoke(): Boolean = repository.isRegisterInfoDisplayed()
}

typealias IsRegisterInfoDisplayedUseCase = GetRegistrationUseCase

/** Whether a session is stored, i.e. the user is logged in. */
class GetSessionUseCase(private val store: PreferencesStore) {
    /**
     * Checks presence only: any stored value, even an empty string, counts as logged in.
     */
    operator fun invoke(): Boolean = store.getString(UserStore.SESSION, null) != null
}

typealias IsLoginUseCase = GetSessionUseCase

/** Refreshes the stored session on the account server; throws SessionExpiredException when it has expired. */
class RefreshSessionUseCase(private val service: ConcentrixService, private val store: PreferencesStore) {
    /**
     * Sends its own Cookie header; SessionInterceptor leaves requests that already carry one
     * alone, so this value is the one the server sees.
     */
    suspend operator fun invoke(request: RefreshTokenRequest) =
        service.refreshToken(request, "${UserStore.SESSION}=${store.getString(UserStore.SESSION, "")}")
}

typealias RefreshTokenUseCase = RefreshSessionUseCase

/** Logs out on the account server and forgets the stored session. */
open class LogoutUseCase(private val service: ConcentrixService, private val store: PreferencesStore) {
    val api get() = service
    val preferences get() = store

    suspend operator fun invoke(request: LogoutRequest) {
        // The finally clears the session and user id even when the server call throws, and the
        // exception still reaches the caller afterwards. The mobile number stays stored.
        try {
            service.logout(request)
        } finally {
            store.remove(UserStore.SESSION)
            store.remove(UserStore.USER_ID)
        }
    }
}

/** The account actions of the signed-in user. */
class AccountInteractor(
    val service: ConcentrixService,
    val tokenReader: AuthTokenReader,
    val userDetailsReader: UserDetailsReader
) : LogoutUseCase(service, tokenReader.preferences) {
    /**
     * Builds the request from the stored mobile number, a null second field, the app version
     * string and the device's Android release.
     */
    suspend fun logout() = invoke(LogoutRequest(userDetailsReader.getMobileNumber(), null, "2.3.0", Build.VERSION.RELEASE))
}
