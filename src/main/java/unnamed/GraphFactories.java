/*
 * Provider implementations behind NrsAppComponent. Each get() casts what its providers give to the
 * types the target constructor takes and builds the object at that moment, so a mismatched
 * provider shows up as a ClassCastException on first use rather than at wiring. The indexed
 * factories share one layout: providers a, b and so on, whose meaning changes with the index.
 * Parameterless factories keep one lazily created instance of themselves in a holder class, and
 * the provider classes at the end hand dagger-android the subcomponent factories of MainActivity
 * and its fragments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import au.gov.dravilix.nrs.NrsApplication;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceGetMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceSendMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveSetDataOnPage;
import au.gov.dravilix.nrs.domain.configuration.ChatServiceConfiguration;
import au.gov.dravilix.nrs.domain.models.chat.ChatService;
import au.gov.dravilix.nrs.ui.main.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;
import dagger.internal.Factory;
import io.reactivex.Scheduler;

/*
 * The factories of the dependency graph that NrsAppComponent wires. Each factory with an index serves several
 * bindings: the index picks what get() builds, from what its providers give.
 */

final class RepositoryProviderFactory implements Factory {
    /**
     * The only input; the case chosen by index decides what type it must deliver, e.g.
     * FirebaseAnalytics for 0 and SharedPreferences for 5.
     */
    private final Provider a;
    /**
     * Set once, so an instance always builds the same binding; nothing checks it at construction.
     */
    private final int index;

    RepositoryProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    @Override
    public Object get() {
        // The fixed index picks one constructor; the other cases never run for this instance.
        switch (index) {
            case 0: return new FirebaseUserPropertyAnalytics((FirebaseAnalytics) a.get());
            case 1: return new RemoteChatConfiguration((AppConfigRepository) a.get());
            case 2: return new RegistrationRepository((AppPreferences) a.get());
            case 3: return new ChatConnectionUseCase((ChatService) a.get());
            case 4: return new ChatStatusUseCase((ChatService) a.get());
            case 5: return new AppPreferences((SharedPreferences) a.get());
            // An index with no case, e.g. 6, fails only when get() is first called, with
            // AssertionError(6).
            default: throw new AssertionError(index);
        }
    }
}

final class AnalyticsProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    AnalyticsProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    /**
     * FirebaseAnalytics.getInstance returns one shared object per process, so index 0 yields the
     * same instance on every get(), while the other cases build a new object each time.
     */
    static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Override
    public Object get() {
        switch (index) {
            // Index 0 must be fed a Context provider, index 1 a PreferencesStore one, since each
            // case casts a to its own type.
            case 0: return provideFirebaseAnalytics((Context) a.get());
            case 1: return new UserDetailsReader((PreferencesStore) a.get());
            case 2: return new GetRegistrationUseCase((RegistrationRepository) a.get());
            case 3: return new SaveCallHistoryUseCase((CallHistoryRepository) a.get());
            // PreferencesStoreImpl is built straight from SharedPreferences; several factories
            // here take a PreferencesStore as input.
            case 4: return new PreferencesStoreImpl((SharedPreferences) a.get());
            default: throw new AssertionError(index);
        }
    }
}

final class UseCaseProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    UseCaseProviderFactory(Object a, int index) {
        // A Provider is kept as is; any other object, null included, is wrapped in a lambda that
        // returns that same object on every get(), so cases fed this way share one instance.
        this.a = a instanceof Provider ? (Provider) a : () -> a;
        this.index = index;
    }

    /**
     * Builds a new ActivityContext around the given activity on each call.
     */
    static ActivityContext provideActivityContext(MainActivity activity) {
        return new ActivityContext(activity);
    }

    @Override
    public Object get() {
        switch (index) {
            // UserPrefsRepository over UserPrefs; index 1 of this class then builds UserUseCase
            // over that repository.
            case 0: return new UserPrefsRepository((UserPrefs) a.get());
            case 1: return new UserUseCase((UserPrefsRepository) a.get());
            case 2: return new ValidatePhoneNumberUseCase((PhoneNumberValidator) a.get());
            case 3: return new AppVersionInfo((Context) a.get());
            case 4: return provideActivityContext((MainActivity) a.get());
            // Here a must give the NetworkModule itself; the header comes from the module's
            // provideAuthHeader on each get().
            case 5: return ((NetworkModule) a.get()).provideAuthHeader();
            default: throw new AssertionError(index);
        }
    }
}

final class HelperProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    HelperProviderFactory(Object a, int index) {
        // Same wrapping as UseCaseProviderFactory: a non-Provider argument is returned unchanged
        // by every get().
        this.a = a instanceof Provider ? (Provider) a : () -> a;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // SessionInterceptor is built over PreferencesStore; ConcentrixApiFactory hands it to
            // the module when building the API.
            case 0: return new SessionInterceptor((PreferencesStore) a.get());
            case 1: return new ChatHistoryUseCase((ChatService) a.get());
            case 2: return new VibrateUseCase((DeviceVibrator) a.get());
            case 3: return new TelephonyHelper((Context) a.get());
            // Index 4 takes the NetworkModule, like index 5 of UseCaseProviderFactory, and returns
            // whatever its provideGson gives.
            case 4: return ((NetworkModule) a.get()).provideGson();
            default: throw new AssertionError(index);
        }
    }
}

final class MapperProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    MapperProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // AuthTokenReader is built over PreferencesStore, like SessionInterceptor;
            // AccountInteractorFactory takes it as its token reader.
            case 0: return new AuthTokenReader((PreferencesStore) a.get());
            case 1: return new GetCallSettingsUseCase((CallPreferences) a.get());
            // DeleteAccountViewModel calls this repository's invoke with its request, so the
            // repository must be built over the same ConcentrixService the other account use cases
            // get.
            case 2: return new AccountRepository((ConcentrixService) a.get());
            case 3: return new ResourceResolver((Context) a.get());
            default: throw new AssertionError(index);
        }
    }
}

final class WrapperProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    WrapperProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // The view-model factories below cast their analytics provider to this
            // AnalyticsWrapper type.
            case 0: return new AnalyticsWrapper((FirebaseAnalytics) a.get());
            case 1: return new LocationUseCase((MapLocationTracker) a.get());
            // DeviceVibrator from a Context; HelperProviderFactory index 2 wraps it in
            // VibrateUseCase.
            case 2: return new DeviceVibrator((Context) a.get());
            default: throw new AssertionError(index);
        }
    }
}

final class SettingsProviderFactory implements Factory {
    /**
     * Two inputs whose types depend on index: Context and settings for 0, AccountInteractor and
     * AnalyticsWrapper for 1.
     */
    private final Provider a, b;
    private final int index;

    SettingsProviderFactory(Provider a, Provider b, int index) {
        this.a = a;
        this.b = b;
        this.index = index;
    }

    /**
     * Returns the process-wide default FirebaseRemoteConfig; setConfigSettingsAsync returns a Task
     * without waiting, so the settings may still be pending when this returns.
     */
    static FirebaseRemoteConfig provideRemoteConfig(Context context, FirebaseRemoteConfigSettings settings) {
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        remoteConfig.setConfigSettingsAsync(settings);
        return remoteConfig;
    }

    @Override
    public Object get() {
        switch (index) {
            // b must give FirebaseRemoteConfigSettings, the type RemoteConfigSettingsFactory
            // builds.
            case 0: return provideRemoteConfig((Context) a.get(), (FirebaseRemoteConfigSettings) b.get());
            // A new ProfileMenuViewModel on each get(), with AccountInteractor from a and
            // analytics from b.
            case 1: return new ProfileMenuViewModel((AccountInteractor) a.get(), (AnalyticsWrapper) b.get());
            default: throw new AssertionError(index);
        }
    }
}

final class TrackingProviderFactory implements Factory {
    private final Provider a, b;
    private final int index;

    TrackingProviderFactory(Provider a, Provider b, int index) {
        this.a = a;
        this.b = b;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // ConfigDataSource derives its own Gson from this one, and the AnalyticsWrapper serves
            // as its EventAnalytics for parse failures.
            case 0: return new ConfigDataSource((Gson) a.get(), (AnalyticsWrapper) b.get());
            // RegisterInfoViewModel gets the repository that index 2 of RepositoryProviderFactory
            // builds over AppPreferences.
            case 1: return new RegisterInfoViewModel((RegistrationRepository) a.get(), (AnalyticsWrapper) b.get());
            default: throw new AssertionError(index);
        }
    }
}

final class ConfigProviderFactory implements Factory {
    private final Provider a, b;
    private final int index;

    ConfigProviderFactory(Provider a, Provider b, int index) {
        this.a = a;
        this.b = b;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // AppConfigRepository pairs the remote config with the parser that turns its JSON into
            // Configuration.
            case 0: return new AppConfigRepository((FirebaseRemoteConfig) a.get(), (ConfigDataSource) b.get());
            // CallHistoryUseCase takes the stored history repository from a and the configuration
            // repository from b.
            case 1: return new CallHistoryUseCase((CallHistoryRepository) a.get(), (AppConfigRepository) b.get());
            // Index 2 casts a to MainActivity, so it must be fed from activity-level providers.
            case 2: return new ForceUpdateListener((MainActivity) a.get(), (ActivityContext) b.get());
            default: throw new AssertionError(index);
        }
    }
}

final class PreferenceProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    PreferenceProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // CallHistoryRepository stores through AppPreferences, which RepositoryProviderFactory
            // index 5 builds from SharedPreferences.
            case 0: return new CallHistoryRepository((AppPreferences) a.get());
            case 1: return new FormatPhoneNumberUseCase((PhoneNumberFormatter) a.get());
            case 2: return new GetSessionUseCase((PreferencesStore) a.get());
            // SaveCallSettingsUseCase and MapperProviderFactory's GetCallSettingsUseCase wrap the
            // same type, CallPreferences.
            case 3: return new SaveCallSettingsUseCase((CallPreferences) a.get());
            // UserPrefs wraps SharedPreferences directly; CallPreferences and UserPrefsRepository
            // are built on top of it.
            case 4: return new UserPrefs((SharedPreferences) a.get());
            default: throw new AssertionError(index);
        }
    }
}

final class AccountProviderFactory implements Factory {
    private final Provider a, b;
    private final int index;

    AccountProviderFactory(Provider a, Provider b, int index) {
        this.a = a;
        this.b = b;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // The refresh and logout use cases take the same pair, ConcentrixService and
            // PreferencesStore, in that order.
            case 0: return new RefreshSessionUseCase((ConcentrixService) a.get(), (PreferencesStore) b.get());
            case 1: return new ForceUpdateViewModel((UpdateChecker) a.get(), (ForceUpdateListener) b.get());
            default: throw new AssertionError(index);
        }
    }
}

final class ServiceProviderFactory implements Factory {
    private final Provider a, b;
    private final int index;

    ServiceProviderFactory(Provider a, Provider b, int index) {
        this.a = a;
        this.b = b;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // LogoutUseCase exposes preferences, which DeleteAccountViewModel's Session.cache
            // reads.
            case 0: return new LogoutUseCase((ConcentrixService) a.get(), (PreferencesStore) b.get());
            // MapAnalyticsTracker needs a MapAnalyticsHandler, which index 2 of this same class
            // builds; two instances with different indexes can feed each other.
            case 1: return new MapAnalyticsTracker((MapAnalyticsHandler) a.get(), (ResourceResolver) b.get());
            case 2: return new MapAnalyticsHandler((AnalyticsWrapper) a.get(), (FirebaseUserPropertyAnalytics) b.get());
            default: throw new AssertionError(index);
        }
    }
}

final class SessionViewModelProviderFactory implements Factory {
    /**
     * Four inputs, read in constructor order; for 0 they become LoginViewModel's arguments, for 1
     * SplashViewModel's.
     */
    private final Provider a, b, c, d;
    private final int index;

    SessionViewModelProviderFactory(Provider a, Provider b, Provider c, Provider d, int index) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: return new LoginViewModel((ValidatePhoneNumberUseCase) a.get(), (AccountRepository) b.get(),
                    (AnalyticsWrapper) c.get(), (UserDetailsReader) d.get());
            // Splash takes the registration getter, the session getter, the refresh use case and
            // the interactor, in that order.
            case 1: return new SplashViewModel((GetRegistrationUseCase) a.get(), (GetSessionUseCase) b.get(),
                    (RefreshSessionUseCase) c.get(), (AccountInteractor) d.get());
            default: throw new AssertionError(index);
        }
    }
}

final class StateProviderFactory implements Factory {
    private final Provider a;
    private final int index;

    StateProviderFactory(Provider a, int index) {
        this.a = a;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            // CallPreferences is built over UserPrefs and is what both call-settings use cases
            // take.
            case 0: return new CallPreferences((UserPrefs) a.get());
            // TimestampFormatter over the TimeSource that TimeSourceFactory creates.
            case 1: return new TimestampFormatter((TimeSource) a.get());
            case 2: return new RelayNumbersUseCase((AppConfigRepository) a.get());
            // LocationStateUseCase and WrapperProviderFactory's LocationUseCase both wrap
            // MapLocationTracker; MapViewModel takes both.
            case 3: return new LocationStateUseCase((MapLocationTracker) a.get());
            default: throw new AssertionError(index);
        }
    }
}

final class TrackerProviderFactory implements Factory {
    /**
     * Three inputs; index 1 needs b to be an io.reactivex.Scheduler, such as the ones
     * BackgroundDispatcherFactory or UiDispatcherFactory give.
     */
    private final Provider a, b, c;
    private final int index;

    TrackerProviderFactory(Provider a, Provider b, Provider c, int index) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0: return new ChatMessageMapper((MessageIdGenerator) a.get(), (ChatLinkParser) b.get(), (AnalyticsWrapper) c.get());
            // MapLocationTracker gets a Context, a Scheduler and the analytics tracker that
            // ServiceProviderFactory index 1 builds.
            case 1: return new MapLocationTracker((Context) a.get(), (io.reactivex.Scheduler) b.get(), (MapAnalyticsTracker) c.get());
            default: throw new AssertionError(index);
        }
    }
}

/** One instance of a class with no dependencies, made anew on each get(). */
abstract class NewInstanceFactory implements Factory {
}

final class TimeSourceFactory extends NewInstanceFactory {
    /**
     * Holder-class idiom: the JVM initialises INSTANCE on the first access to InstanceHolder, so
     * the factory is created lazily, once, without locking.
     */
    static final class InstanceHolder {
        static final TimeSourceFactory INSTANCE = new TimeSourceFactory();
    }

    @Override
    public Object get() {
        // Unlike the factory itself, the TimeSource is new on every get().
        return new TimeSource();
    }
}

final class MessageIdGeneratorFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final MessageIdGeneratorFactory INSTANCE = new MessageIdGeneratorFactory();
    }

    @Override
    public Object get() {
        // No MessageIdGenerator is reused between calls; each get() makes its own.
        return new MessageIdGenerator();
    }
}

final class ChatLinkParserFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final ChatLinkParserFactory INSTANCE = new ChatLinkParserFactory();
    }

    @Override
    public Object get() {
        return new ChatLinkParser();
    }
}

final class ChatTextValidatorFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final ChatTextValidatorFactory INSTANCE = new ChatTextValidatorFactory();
    }

    @Override
    public Object get() {
        return new ChatTextValidator();
    }
}

final class TypingIndicatorFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final TypingIndicatorFactory INSTANCE = new TypingIndicatorFactory();
    }

    @Override
    public Object get() {
        // A fresh TypingIndicator per get(); ChatViewModelFactory asks for one each time it builds
        // a view model.
        return new TypingIndicator();
    }
}

final class ChatScrollStateFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final ChatScrollStateFactory INSTANCE = new ChatScrollStateFactory();
    }

    @Override
    public Object get() {
        return new ChatScrollState();
    }
}

/** The scheduler the chat and location work runs on. */
final class BackgroundDispatcherFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final BackgroundDispatcherFactory INSTANCE = new BackgroundDispatcherFactory();
    }

    @Override
    public Object get() {
        // Schedulers.io() returns RxJava's shared cached-thread scheduler, so every get() yields
        // the same object despite the factory's base class.
        return Schedulers.io();
    }
}

/** The scheduler of the main thread, where view models publish. */
final class UiDispatcherFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final UiDispatcherFactory INSTANCE = new UiDispatcherFactory();
    }

    @Override
    public Object get() {
        // AndroidSchedulers.mainThread() posts work to the main Looper; the same scheduler object
        // comes back on each call.
        return AndroidSchedulers.mainThread();
    }
}

final class PhoneNumberUtilFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final PhoneNumberUtilFactory INSTANCE = new PhoneNumberUtilFactory();
    }

    @Override
    public Object get() {
        // PhoneNumberUtil.getInstance() returns libphonenumber's shared instance, loaded with its
        // default metadata; both phone-number factories below take a PhoneNumberUtil.
        return PhoneNumberUtil.getInstance();
    }
}

final class HostnameVerifierFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final HostnameVerifierFactory INSTANCE = new HostnameVerifierFactory();
    }

    @Override
    public Object get() {
        // OkHttp's standard verifier, matching the certificate's subject alternative names against
        // the host; OkHttpBuilderFactory takes a verifier of this type.
        return OkHostnameVerifier.INSTANCE;
    }
}

/** The remote config's fetch settings: at most one fetch in 12 hours, 5 seconds to answer. */
final class RemoteConfigSettingsFactory extends NewInstanceFactory {
    static final class InstanceHolder {
        static final RemoteConfigSettingsFactory INSTANCE = new RemoteConfigSettingsFactory();
    }

    @Override
    public Object get() {
        // 43200 seconds is 12 × 3600; a fetch inside that window is answered from the cached
        // values instead of the server.
        return new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(43200L)
                .setFetchTimeoutInSeconds(5L).build();
    }
}

final class PhoneNumberValidatorFactory implements Factory {
    private final Provider util;

    PhoneNumberValidatorFactory(Provider util) {
        this.util = util;
    }

    @Override
    public Object get() {
        // Validator and formatter are separate objects, yet wrap the same PhoneNumberUtil when the
        // provider returns its shared instance.
        return new PhoneNumberValidator((PhoneNumberUtil) util.get());
    }
}

final class PhoneNumberFormatterFactory implements Factory {
    private final Provider util;

    PhoneNumberFormatterFactory(Provider util) {
        this.util = util;
    }

    @Override
    public Object get() {
        return new PhoneNumberFormatter((PhoneNumberUtil) util.get());
    }
}

final class ChatMessageFormatterFactory implements Factory {
    private final Provider resourceResolver;

    ChatMessageFormatterFactory(Provider resourceResolver) {
        this.resourceResolver = resourceResolver;
    }

    @Override
    public Object get() {
        // ChatMessages.Formatter takes the ResourceResolver, which wraps a Context as built at
        // MapperProviderFactory index 3.
        return new ChatMessages.Formatter((ResourceResolver) resourceResolver.get());
    }
}

final class AccountInteractorFactory implements Factory {
    private final Provider service, tokenReader, userDetailsReader;

    AccountInteractorFactory(Provider service, Provider tokenReader, Provider userDetailsReader) {
        this.service = service;
        this.tokenReader = tokenReader;
        this.userDetailsReader = userDetailsReader;
    }

    @Override
    public Object get() {
        // AccountInteractor combines the service, the token reader and the user details reader;
        // SplashViewModel and ProfileMenuViewModel take it.
        return new AccountInteractor((ConcentrixService) service.get(), (AuthTokenReader) tokenReader.get(),
                (UserDetailsReader) userDetailsReader.get());
    }
}

final class UpdateCheckerFactory implements Factory {
    private final Provider appConfigRepository, appVersionInfo;

    UpdateCheckerFactory(Provider appConfigRepository, Provider appVersionInfo) {
        this.appConfigRepository = appConfigRepository;
        this.appVersionInfo = appVersionInfo;
    }

    @Override
    public Object get() {
        // UpdateChecker pairs the configuration repository with AppVersionInfo, which
        // UseCaseProviderFactory index 3 builds from a Context; ForceUpdateViewModel takes the
        // result.
        return new UpdateChecker((AppConfigRepository) appConfigRepository.get(), (AppVersionInfo) appVersionInfo.get());
    }
}

final class DeleteAccountViewModelFactory implements Factory {
    private final Provider accountRepository, logoutUseCase, analytics, userDetailsReader;

    DeleteAccountViewModelFactory(Provider accountRepository, Provider logoutUseCase, Provider analytics, Provider userDetailsReader) {
        this.accountRepository = accountRepository;
        this.logoutUseCase = logoutUseCase;
        this.analytics = analytics;
        this.userDetailsReader = userDetailsReader;
    }

    @Override
    public Object get() {
        // Arguments follow DeleteAccountViewModel's order; the AnalyticsWrapper becomes both
        // analytics and eventAnalytics there, and AccountRepository serves its password check.
        return new DeleteAccountViewModel((AccountRepository) accountRepository.get(), (LogoutUseCase) logoutUseCase.get(),
                (AnalyticsWrapper) analytics.get(), (UserDetailsReader) userDetailsReader.get());
    }
}

final class CallRegistrationUseCaseFactory implements Factory {
    private final Provider service, store;

    CallRegistrationUseCaseFactory(Provider service, Provider store) {
        this.service = service;
        this.store = store;
    }

    @Override
    public Object get() {
        return new CallRegistrationUseCase((ConcentrixService) service.get(), (PreferencesStore) store.get());
    }
}

final class OkHttpBuilderFactory implements Factory {
    /**
     * The module is held directly, not through a Provider, so every get() uses the same
     * NetworkModule.
     */
    private final NetworkModule module;
    private final Provider hostnameVerifier;

    OkHttpBuilderFactory(NetworkModule module, Provider hostnameVerifier) {
        this.module = module;
        this.hostnameVerifier = hostnameVerifier;
    }

    static OkHttpClient.Builder provideOkHttpBuilder(NetworkModule module, HostnameVerifier verifier) {
        return module.provideOkHttpBuilder(verifier);
    }

    @Override
    public Object get() {
        // Each get() calls provideOkHttpBuilder again with the verifier from the provider.
        return provideOkHttpBuilder(module, (HostnameVerifier) hostnameVerifier.get());
    }
}

final class ConcentrixApiFactory implements Factory {
    private final NetworkModule module;
    private final Provider sessionInterceptor, okHttpBuilder;

    ConcentrixApiFactory(NetworkModule module, Provider sessionInterceptor, Provider okHttpBuilder) {
        this.module = module;
        this.sessionInterceptor = sessionInterceptor;
        this.okHttpBuilder = okHttpBuilder;
    }

    /**
     * Static twin of get(), taking the module explicitly; it only delegates to
     * provideConcentrixApi.
     */
    static ConcentrixApi provideConcentrixApi(NetworkModule module, SessionInterceptor interceptor, OkHttpClient.Builder builder) {
        return module.provideConcentrixApi(interceptor, builder);
    }

    @Override
    public Object get() {
        // The API gets the SessionInterceptor built over PreferencesStore, plus a builder from the
        // second provider.
        return provideConcentrixApi(module, (SessionInterceptor) sessionInterceptor.get(), (OkHttpClient.Builder) okHttpBuilder.get());
    }
}

final class ChatApiFactory implements Factory {
    private final NetworkModule module;
    private final Provider okHttpBuilder;

    ChatApiFactory(NetworkModule module, Provider okHttpBuilder) {
        this.module = module;
        this.okHttpBuilder = okHttpBuilder;
    }

    @Override
    public Object get() {
        // Unlike ConcentrixApiFactory, no SessionInterceptor is passed; the chat API gets only the
        // OkHttp builder.
        return module.provideChatApi((OkHttpClient.Builder) okHttpBuilder.get());
    }
}

final class ChatDriverFactory implements Factory {
    /**
     * Nine inputs, cast in this order to ChatSession's constructor; swapping two providers
     * compiles but fails at get() with ClassCastException.
     */
    private final Provider uuidStore, scheduler, config, connect, ask, uiLoad, setData, refresh, close;

    ChatDriverFactory(Provider uuidStore, Provider scheduler, Provider config, Provider connect, Provider ask, Provider uiLoad,
                      Provider setData, Provider refresh, Provider close) {
        this.uuidStore = uuidStore;
        this.scheduler = scheduler;
        this.config = config;
        this.connect = connect;
        this.ask = ask;
        this.uiLoad = uiLoad;
        this.setData = setData;
        this.refresh = refresh;
        this.close = close;
    }

    @Override
    public Object get() {
        // Builds a ChatSession, which ChatServiceFactory then takes as its driver argument.
        return new ChatSession((UserPrefsRepository) uuidStore.get(), (io.reactivex.Scheduler) scheduler.get(),
                (ChatServiceConfiguration) config.get(), (NrsChatServiceConnect) connect.get(), (NrsDriveChatAsk) ask.get(),
                (NrsDriveChatUiLoad) uiLoad.get(), (NrsDriveSetDataOnPage) setData.get(),
                (NrsDriveRefreshChatAskResult) refresh.get(), (NrsDriveChatClose) close.get());
    }
}

final class ChatServiceFactory implements Factory {
    private final Provider uuidStore, scheduler, config, sendMessage, getMessages, close, driver;

    ChatServiceFactory(Provider uuidStore, Provider scheduler, Provider config, Provider sendMessage, Provider getMessages,
                       Provider close, Provider driver) {
        this.uuidStore = uuidStore;
        this.scheduler = scheduler;
        this.config = config;
        this.sendMessage = sendMessage;
        this.getMessages = getMessages;
        this.close = close;
        this.driver = driver;
    }

    @Override
    public Object get() {
        // ChatServiceImpl gets the same uuid store, scheduler and configuration types as the
        // ChatSession it receives, plus the send, fetch and close calls.
        return new ChatServiceImpl((UserPrefsRepository) uuidStore.get(), (Scheduler) scheduler.get(),
                (ChatServiceConfiguration) config.get(), (NrsChatServiceSendMessageOnPageWithDate) sendMessage.get(),
                (NrsChatServiceGetMessageOnPageWithDate) getMessages.get(), (NrsDriveChatClose) close.get(),
                (ChatSession) driver.get());
    }
}

final class ChatSessionControllerFactory implements Factory {
    private final Provider chatService, userUseCase, config, userPropertyAnalytics;

    ChatSessionControllerFactory(Provider chatService, Provider userUseCase, Provider config, Provider userPropertyAnalytics) {
        this.chatService = chatService;
        this.userUseCase = userUseCase;
        this.config = config;
        this.userPropertyAnalytics = userPropertyAnalytics;
    }

    @Override
    public Object get() {
        // ChatSessionController depends on the ChatService interface, not ChatServiceImpl, so any
        // ChatService binding fits here.
        return new ChatSessionController((ChatService) chatService.get(), (UserUseCase) userUseCase.get(),
                (ChatServiceConfiguration) config.get(), (FirebaseUserPropertyAnalytics) userPropertyAnalytics.get());
    }
}

final class ChatViewModelFactory implements Factory {
    /**
     * Twelve inputs, one per ChatViewModel argument in the same order.
     */
    private final Provider formatter, timestampFormatter, sessionController, connectionUseCase, statusUseCase,
            historyUseCase, textValidator, vibrateUseCase, typingIndicator, scrollState, messageMapper, scheduler;

    ChatViewModelFactory(Provider formatter, Provider timestampFormatter, Provider sessionController, Provider connectionUseCase,
                         Provider statusUseCase, Provider historyUseCase, Provider textValidator, Provider vibrateUseCase,
                         Provider typingIndicator, Provider scrollState, Provider messageMapper, Provider scheduler) {
        this.formatter = formatter;
        this.timestampFormatter = timestampFormatter;
        this.sessionController = sessionController;
        this.connectionUseCase = connectionUseCase;
        this.statusUseCase = statusUseCase;
        this.historyUseCase = historyUseCase;
        this.textValidator = textValidator;
        this.vibrateUseCase = vibrateUseCase;
        this.typingIndicator = typingIndicator;
        this.scrollState = scrollState;
        this.messageMapper = messageMapper;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // Every get() builds a whole ChatViewModel, calling each of the twelve providers once.
        return new ChatViewModel((ChatMessages.Formatter) formatter.get(), (TimestampFormatter) timestampFormatter.get(),
                (ChatSessionController) sessionController.get(), (ChatConnectionUseCase) connectionUseCase.get(),
                (ChatStatusUseCase) statusUseCase.get(), (ChatHistoryUseCase) historyUseCase.get(),
                (ChatTextValidator) textValidator.get(), (VibrateUseCase) vibrateUseCase.get(),
                (TypingIndicator) typingIndicator.get(), (ChatScrollState) scrollState.get(),
                (ChatMessageMapper) messageMapper.get(), (io.reactivex.Scheduler) scheduler.get());
    }
}

final class MapViewModelFactory implements Factory {
    private final Provider analyticsHandler, chatStatusUseCase, locationUseCase, locationStateUseCase, scheduler;

    MapViewModelFactory(Provider analyticsHandler, Provider chatStatusUseCase, Provider locationUseCase,
                        Provider locationStateUseCase, Provider scheduler) {
        this.analyticsHandler = analyticsHandler;
        this.chatStatusUseCase = chatStatusUseCase;
        this.locationUseCase = locationUseCase;
        this.locationStateUseCase = locationStateUseCase;
        this.scheduler = scheduler;
    }

    @Override
    public Object get() {
        // MapViewModel shares the ChatStatusUseCase type with the chat side and gets its Scheduler
        // as the last argument.
        return new MapViewModel((MapAnalyticsHandler) analyticsHandler.get(), (ChatStatusUseCase) chatStatusUseCase.get(),
                (LocationUseCase) locationUseCase.get(), (LocationStateUseCase) locationStateUseCase.get(),
                (io.reactivex.Scheduler) scheduler.get());
    }
}

final class CallViewModelFactory implements Factory {
    private final Provider getCallSettings, callRegistration, saveCallSettings, validatePhoneNumber, formatPhoneNumber,
            telephonyHelper, timeSource, callHistory, relayNumbers, saveCallHistory, analytics;

    CallViewModelFactory(Provider getCallSettings, Provider callRegistration, Provider saveCallSettings, Provider validatePhoneNumber,
                         Provider formatPhoneNumber, Provider telephonyHelper, Provider timeSource, Provider callHistory,
                         Provider relayNumbers, Provider saveCallHistory, Provider analytics) {
        this.getCallSettings = getCallSettings;
        this.callRegistration = callRegistration;
        this.saveCallSettings = saveCallSettings;
        this.validatePhoneNumber = validatePhoneNumber;
        this.formatPhoneNumber = formatPhoneNumber;
        this.telephonyHelper = telephonyHelper;
        this.timeSource = timeSource;
        this.callHistory = callHistory;
        this.relayNumbers = relayNumbers;
        this.saveCallHistory = saveCallHistory;
        this.analytics = analytics;
    }

    @Override
    public Object get() {
        // Goes through CallTypeViewModel.create rather than a constructor; the eleven casts must
        // match create's parameter order.
        return CallTypeViewModel.create((GetCallSettingsUseCase) getCallSettings.get(), (CallRegistrationUseCase) callRegistration.get(),
                (SaveCallSettingsUseCase) saveCallSettings.get(), (ValidatePhoneNumberUseCase) validatePhoneNumber.get(),
                (FormatPhoneNumberUseCase) formatPhoneNumber.get(), (TelephonyHelper) telephonyHelper.get(),
                (TimeSource) timeSource.get(), (CallHistoryUseCase) callHistory.get(), (RelayNumbersUseCase) relayNumbers.get(),
                (SaveCallHistoryUseCase) saveCallHistory.get(), (AnalyticsWrapper) analytics.get());
    }
}

/** Hands the injector factory of MainActivity, or of one of its fragments, to dagger-android. */
final class MainActivityFactoryProvider implements Provider<Object> {
    private final NrsAppComponent component;

    MainActivityFactoryProvider(NrsAppComponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        // A new MainActivitySubcomponentFactory on each get(), bound to this component.
        return new NrsAppComponent.MainActivitySubcomponentFactory(component, null);
    }
}

/** Hands dagger-android the injector factory of one of MainActivity's fragments. */
abstract class FragmentInjectorFactoryProvider implements Provider<Object> {
    /**
     * The activity subcomponent whose appComponent and own bindings each fragment factory
     * receives.
     */
    final NrsAppComponent.MainActivitySubcomponentImpl activity;

    FragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        this.activity = activity;
    }
}

final class SplashFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    SplashFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        // Each fragment factory gets both the app component and the activity subcomponent, so the
        // fragment's graph can draw on both.
        return new NrsAppComponent.SplashFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class RegisterInfoFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    RegisterInfoFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return new NrsAppComponent.RegisterInfoFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class CallFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    CallFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return new NrsAppComponent.CallFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class LoginFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    LoginFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return new NrsAppComponent.LoginFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class ProfileMenuDialogFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    ProfileMenuDialogFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return new NrsAppComponent.ProfileMenuDialogFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class DeleteAccountFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    DeleteAccountFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        return new NrsAppComponent.DeleteAccountFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

final class MapFragmentInjectorFactoryProvider extends FragmentInjectorFactoryProvider {
    MapFragmentInjectorFactoryProvider(NrsAppComponent.MainActivitySubcomponentImpl activity) {
        super(activity);
    }

    @Override
    public Object get() {
        // MapFragment's factory, built like the others from the shared app component and this
        // activity subcomponent.
        return new NrsAppComponent.MapFragmentSubcomponentFactory(activity.appComponent, activity, null);
    }
}

/* Marker types of the component's constructors; always passed as null. */
final class AppComponentTag {
}

final class MainActivityFactoryTag {
}

final class MainActivitySubcomponentTag {
}

final class SplashFactoryTag {
}

final class RegisterInfoFactoryTag {
}

final class CallFactoryTag {
}

final class CallSubcomponentTag {
}

final class LoginFactoryTag {
}

final class LoginSubcomponentTag {
}

final class ProfileMenuFactoryTag {
}

final class ProfileMenuSubcomponentTag {
}

final class DeleteAccountFactoryTag {
}

final class DeleteAccountSubcomponentTag {
}

final class ChatFactoryTag {
}

final class MapFactoryTag {
}
