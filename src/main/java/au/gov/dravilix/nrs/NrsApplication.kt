/*
 * Starts the app process: after the base setup it loads or creates a lasting device UUID, hashes
 * it with SHA-256, and passes the hash to the property and crash analytics before tracking the
 * launch. It then starts a remote config fetch whose outcome is reported as an event, starts New
 * Relic, and registers an observer that tracks foreground and background changes.
 */
package au.gov.dravilix.nrs

import androidx.lifecycle.ProcessLifecycleOwner
import au.gov.dravilix.nrs.analytics.ApplicationObserver
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.CrashAnalytics
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.newrelic.agent.android.NewRelic
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import unnamed.DaggerNrsAppComponent
import unnamed.DeviceId
import unnamed.DeviceIdUseCase
import unnamed.NrsAppModule
import unnamed.RemoteConfigCompleteListener

class NrsApplication : DaggerApplication() {
    /**
     * Every lateinit field here is read in onCreate, so each must be assigned before then or the
     * read throws.
     */
    lateinit var getDeviceIdUseCase: DeviceIdUseCase
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    lateinit var eventAnalytics : EventAnalytics
    lateinit var propertyAnalytics : PropertyAnalytics
    lateinit var crashAnalytics : CrashAnalytics

    override fun onCreate() {
        super.onCreate()

        // A null load means no id is stored yet; the new random UUID is written back so later
        // launches reuse it.
        val uuid = getDeviceIdUseCase.uuidStore.load()
        val deviceId: DeviceId = if (uuid != null) {
            DeviceId(uuid)
        } else {
            DeviceId(UUID.randomUUID().toString()).apply {
                getDeviceIdUseCase.uuidStore.write(value)
            }
        }

        val hashedDeviceId = try {
            val bytes = MessageDigest.getInstance("SHA-256").digest(deviceId.value.toByteArray())
            // Each digest byte becomes two lowercase hex digits, so the 32-byte hash gives 64
            // characters; a byte of -1 formats as ff.
            bytes.fold("", { str, it -> str + "%02x".format(it) })
        } catch (e: NoSuchAlgorithmException) {
            // Without SHA-256 the elvis fallback adds a fresh random UUID, so that id changes on
            // every launch.
            null
        } ?: "FailedToHash${UUID.randomUUID()}"

        propertyAnalytics.set(hashedDeviceId)
        crashAnalytics.set(hashedDeviceId)

        // Runs after both set calls, so the hashed id is assigned before the first event.
        eventAnalytics.track(AnalyticsEvent.AppLaunch)

        // Fetch the remote config, activate it and report the outcome
        firebaseRemoteConfig.fetchAndActivate()
            .addOnCompleteListener(RemoteConfigCompleteListener(eventAnalytics))
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APP_TOKEN").start(this)

        // Bound to the process lifecycle, so start and stop cover the whole app, not one activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ApplicationObserver(eventAnalytics))
    }

    /**
     * Builds the app component from a new NrsAppModule and this application instance.
     */
    override fun applicationInjector(): AndroidInjector<out NrsApplication> = DaggerNrsAppComponent
        .builder()
        .nrsAppModule(NrsAppModule())
        .application(this)
        .build()
}
