/*
 * Builds the app's dependency graph with Dagger's Android injection, at three levels: one
 * application component, one subcomponent per MainActivity, and one short-lived injector for each
 * fragment injection. The NrsAppComponent constructor wires providers for preferences, networking,
 * analytics, remote config and chat configuration. MainActivitySubcomponentImpl reads those public
 * fields to wire session, chat, map and update-check providers, and each fragment subcomponent
 * reads both levels to fill its fragment's fields. Control starts at the application's inject
 * call, which installs a dispatcher that knows only MainActivity; that activity's subcomponent
 * then installs a dispatcher for the eight fragment types. Providers wrapped in DoubleCheck give
 * one instance per owning component, several inject methods build objects directly with new
 * instead of going through the providers, and constructors must assign fields in order because
 * each later factory captures earlier field values.
 */
package unnamed;

import android.content.SharedPreferences;

import au.gov.dravilix.nrs.NrsApplication;
import au.gov.dravilix.nrs.api.models.executor.ConcentrixErrorHandler;
import au.gov.dravilix.nrs.api.models.executor.ConcentrixErrorHandler_Factory;
import au.gov.dravilix.nrs.api.models.executor.ConcentrixServiceImpl;
import au.gov.dravilix.nrs.api.models.executor.ConcentrixServiceImpl_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceConnect_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceGetMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceGetMessageOnPageWithDate_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceSendMessageOnPageWithDate;
import au.gov.dravilix.nrs.api.models.executor.NrsChatServiceSendMessageOnPageWithDate_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatAsk_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatClose_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveChatUiLoad_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveRefreshChatAskResult_Factory;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveSetDataOnPage;
import au.gov.dravilix.nrs.api.models.executor.NrsDriveSetDataOnPage_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatAskDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatCloseDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceChatUiLoadDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceConnectDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceRefreshChatAskResultDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateApiMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateDomainMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSendMessageOnPageWithDateDomainMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataApiMapper_Factory;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataDomainMapper;
import au.gov.dravilix.nrs.api.models.mapper.NrsServiceSetDataDomainMapper_Factory;
import au.gov.dravilix.nrs.di.StorageBindingModule_ProvideSharedPreferencesFactory;
import au.gov.dravilix.nrs.domain.models.chat.ChatService;
import au.gov.dravilix.nrs.ui.call.CallFragment;
import au.gov.dravilix.nrs.ui.chat.ChatFragment;
import au.gov.dravilix.nrs.ui.deleteaccount.DeleteAccountFragment;
import au.gov.dravilix.nrs.ui.location.MapFragment;
import au.gov.dravilix.nrs.ui.login.LoginFragment;
import au.gov.dravilix.nrs.ui.main.MainActivity;
import au.gov.dravilix.nrs.ui.onboarding.SplashFragment;
import au.gov.dravilix.nrs.ui.register.RegisterInfoFragment;
import au.gov.dravilix.nrs.ui.widgets.ProfileMenuDialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import dagger.internal.DaggerCollections;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * Root injector, built once with the application instance and the network module. Its inject fills
 * NrsApplication's fields, and its public provider fields are read directly by every nested
 * subcomponent, so renaming or retyping a field breaks those readers.
 */
public final class NrsAppComponent implements AndroidInjector {
    public final NrsAppComponent appComponent = this;
    /**
     * Raw application reference, used where code skips the providers: inject,
     * provideStorageHelper, screenAnalytics, and the Map and Chat fragment injectors all pass it
     * straight to AnalyticsProviderFactory.provideFirebaseAnalytics.
     */
    public final NrsApplication application;
    /**
     * Kept after construction because CallFragmentSubcomponentImpl.inject builds its own API
     * client from this module instead of going through concentrixApiProvider.
     */
    public final NetworkModule networkModule;
    /**
     * Registered as the MainActivity entry both in the application dispatcher and in every
     * activity-level dispatcher map built by androidInjector.
     */
    public Provider<Object> mainActivityInjectorFactoryProvider;
    public Provider<NrsApplication> applicationProvider;
    /**
     * Holds the DoubleCheck wrapper, so every reader of this field, including inject and the
     * user-prefs chain, gets the single SharedPreferences built on the first get().
     */
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<AppPreferences> appPreferencesProvider;
    public Provider<PreferencesStoreImpl> preferencesStoreProvider;
    /**
     * First argument of ConcentrixServiceImpl_Factory. The service that
     * CallFragmentSubcomponentImpl.inject builds by hand does not get its header from this
     * provider.
     */
    public Provider<String> authHeaderProvider;
    public Provider<SessionInterceptor> sessionInterceptorProvider;
    public Provider<OkHttpClient.Builder> okHttpBuilderProvider;
    public Provider<ConcentrixApi> concentrixApiProvider;
    /**
     * Raw Factory type. It is used by the service factory, the account interactor and the set-data
     * chat mapper, and it is assigned to a Provider<AuthTokenReader> local in the activity
     * subcomponent.
     */
    public dagger.internal.Factory authTokenReaderProvider;
    public Provider<ConcentrixServiceImpl> concentrixServiceImplProvider;
    public Provider<FirebaseAnalytics> firebaseAnalyticsProvider;
    public Provider<AnalyticsWrapper> analyticsWrapperProvider;
    public Provider<FirebaseRemoteConfig> remoteConfigProvider;
    /**
     * Shared by the send-message and get-messages API mappers and the send-message domain mapper
     * in the activity subcomponent. Those factories take a dagger Factory, which is why it is
     * typed this way.
     */
    public dagger.internal.Factory<Gson> jsonConverterProvider;
    public Provider<ConfigDataSource> configDataSourceProvider;
    public Provider<AppConfigRepository> appConfigRepositoryProvider;
    public Provider<AppVersionInfo> appVersionInfoProvider;
    public Provider<UserPrefs> userPrefsProvider;
    public Provider<UserPrefsRepository> userPrefsRepositoryProvider;
    /**
     * Declared as a Provider but cast to dagger.internal.Factory in seven places in the activity
     * subcomponent. DoubleCheck is not a Factory, so wrapping this field would make those casts
     * throw ClassCastException.
     */
    public Provider<RemoteChatConfiguration> chatConfigProvider;
    /**
     * Typed as Factory because every chat executor factory in the activity subcomponent takes it
     * in that form.
     */
    public dagger.internal.Factory<ChatSoapService> chatApiProvider;
    public Provider<UserUseCase> userUseCaseProvider;
    public Provider<FirebaseUserPropertyAnalytics> userPropertyAnalyticsProvider;
    public Provider<DeviceVibrator> deviceVibratorProvider;

    /**
     * Only wires providers. Apart from the DoubleCheck wrappers, no dependency object is created
     * here, so the first real get() calls happen later in the inject methods. The AppComponentTag
     * argument is not read.
     */
    public NrsAppComponent(NetworkModule networkModule, NrsApplication application, AppComponentTag tag) {
        this.application = application;
        this.networkModule = networkModule;
        // Built before any other provider. It receives this component while the fields below are
        // still null, so it must not read them until construction has finished.
        mainActivityInjectorFactoryProvider = new MainActivityFactoryProvider(this);
        // applicationProvider is assigned inside this argument list, and the application-based
        // factories further down read it, so this line must stay above them. DoubleCheck makes
        // every get() return the SharedPreferences made by the first call.
        Provider sharedPreferences = DoubleCheck.provider(StorageBindingModule_ProvideSharedPreferencesFactory.create(applicationProvider = InstanceFactory.create(application)));
        sharedPreferencesProvider = sharedPreferences;
        // RepositoryProviderFactory is also built for chatConfigProvider and
        // userPropertyAnalyticsProvider, and in the activity subcomponent, each time with a
        // different trailing number. Keep each number paired with the field it is assigned to.
        appPreferencesProvider = new RepositoryProviderFactory(sharedPreferences, 5);
        // AnalyticsProviderFactory appears with 0 for Firebase Analytics below, and with 1, 2 and
        // 3 in subcomponents. The value 4 is the one that feeds the preferences store.
        Provider preferencesStore = new AnalyticsProviderFactory(sharedPreferences, 4);
        // Cache the store unless the provider is already scoped
        preferencesStore = DoubleCheck.provider(preferencesStore);
        preferencesStoreProvider = preferencesStore;
        // Not wrapped in DoubleCheck. It is read by nothing in this file except the service
        // factory.
        UseCaseProviderFactory authHeader = new UseCaseProviderFactory(networkModule, 5);
        authHeaderProvider = authHeader;
        // Built over the cached store, so the interceptor and every other store reader see the
        // same preferences.
        HelperProviderFactory sessionInterceptor = new HelperProviderFactory(preferencesStore, 0);
        sessionInterceptorProvider = sessionInterceptor;
        // Taken from its holder class as one shared factory object. The OkHttp builder factory
        // receives this factory rather than a verifier.
        HostnameVerifierFactory hostnameVerifier = HostnameVerifierFactory.InstanceHolder.INSTANCE;
        // Not wrapped in DoubleCheck. The same factory object is handed to both the service API
        // factory and the chat API factory.
        OkHttpBuilderFactory okHttpBuilder = new OkHttpBuilderFactory(networkModule, hostnameVerifier);
        okHttpBuilderProvider = okHttpBuilder;
        // This provider is not wrapped in DoubleCheck here, unlike the store it indirectly
        // reads.
        ConcentrixApiFactory concentrixApi = new ConcentrixApiFactory(networkModule, sessionInterceptor, okHttpBuilder);
        concentrixApiProvider = concentrixApi;
        // Reads the cached store. The same provider is later passed to the account interactor and
        // to the chat set-data domain mapper.
        authTokenReaderProvider = new MapperProviderFactory(preferencesStore, 0);
        // Nothing here wraps the service in DoubleCheck, so login, account deletion, session
        // refresh and call registration each get their own ConcentrixServiceImpl from get().
        concentrixServiceImplProvider = ConcentrixServiceImpl_Factory.create(authHeader, concentrixApi, ConcentrixErrorHandler_Factory.create(), authTokenReaderProvider);
        // Reads the field that was assigned inline when the SharedPreferences provider was built.
        Provider<NrsApplication> applicationInstance = applicationProvider;
        // Unscoped Firebase Analytics provider. The analytics wrapper and the user-property
        // analytics provider are both built over it.
        AnalyticsProviderFactory firebaseAnalytics = new AnalyticsProviderFactory(applicationInstance, 0);
        firebaseAnalyticsProvider = firebaseAnalytics;
        WrapperProviderFactory analyticsWrapper = new WrapperProviderFactory(firebaseAnalytics, 0);
        analyticsWrapperProvider = analyticsWrapper;
        // One shared settings factory. inject does not use it and builds its own settings with
        // explicit intervals.
        RemoteConfigSettingsFactory remoteConfigSettings = RemoteConfigSettingsFactory.InstanceHolder.INSTANCE;
        // This provider is only a dependency of appConfigRepository. The application's own
        // remote-config field is filled by the static provideRemoteConfig call in inject.
        SettingsProviderFactory remoteConfig = new SettingsProviderFactory(applicationInstance, remoteConfigSettings, 0);
        remoteConfigProvider = remoteConfig;
        // HelperProviderFactory is reused with 0 for the session interceptor, and in subcomponents
        // with 1, 2 and 3. Here 4 yields the Gson converter from the network module.
        HelperProviderFactory jsonConverter = new HelperProviderFactory(networkModule, 4);
        jsonConverterProvider = jsonConverter;
        // The config data source depends on both the JSON converter and the analytics wrapper, so
        // both must be assigned above it.
        TrackingProviderFactory configDataSource = new TrackingProviderFactory(jsonConverter, analyticsWrapper, 0);
        configDataSourceProvider = configDataSource;
        // Combines remote config with the data source. Chat configuration, the update checker,
        // call history and relay numbers are all derived from this repository.
        ConfigProviderFactory appConfigRepository = new ConfigProviderFactory(remoteConfig, configDataSource, 0);
        appConfigRepositoryProvider = appConfigRepository;
        appVersionInfoProvider = new UseCaseProviderFactory(applicationInstance, 3);
        Provider<SharedPreferences> sharedPreferencesInstance = sharedPreferencesProvider;
        // Built over the cached SharedPreferences. The call subcomponent derives its call
        // preferences from this provider.
        PreferenceProviderFactory userPrefs = new PreferenceProviderFactory(sharedPreferencesInstance, 4);
        userPrefsProvider = userPrefs;
        // The chat driver and the chat service in the activity subcomponent take this repository
        // directly, and the user use case below wraps it.
        UseCaseProviderFactory userPrefsRepository = new UseCaseProviderFactory(userPrefs, 0);
        userPrefsRepositoryProvider = userPrefsRepository;
        // Chat configuration is read through appConfigRepository, so it follows the same
        // remote-config path as the other app settings.
        chatConfigProvider = new RepositoryProviderFactory(appConfigRepository, 1);
        Provider<OkHttpClient.Builder> okHttpBuilderInstance = okHttpBuilderProvider;
        // Shares the network module and the OkHttp builder factory with the service API factory.
        chatApiProvider = new ChatApiFactory(networkModule, okHttpBuilderInstance);
        userUseCaseProvider = new UseCaseProviderFactory(userPrefsRepository, 1);
        userPropertyAnalyticsProvider = new RepositoryProviderFactory(firebaseAnalytics, 0);
        // WrapperProviderFactory is used with 0 for the analytics wrapper, 1 for the location use
        // case and 2 here for the vibrator.
        deviceVibratorProvider = new WrapperProviderFactory(applicationInstance, 2);
    }

    /**
     * Runs for the application instance. It fills fields with objects made by new, so the
     * application's UserUseCase, AnalyticsWrapper and FirebaseUserPropertyAnalytics can never be
     * the instances later returned by userUseCaseProvider, analyticsWrapperProvider or
     * userPropertyAnalyticsProvider.
     */
    @Override
    public void inject(Object instance) {
        // Any argument other than an NrsApplication throws ClassCastException here.
        NrsApplication nrsApplication = (NrsApplication) instance;
        // The application-level dispatcher knows only MainActivity. Fragment injection is resolved
        // through the map built by MainActivitySubcomponentImpl.androidInjector.
        Map injectorFactories = Collections.singletonMap(MainActivity.class, mainActivityInjectorFactoryProvider);
        Map keyedInjectorFactories = Collections.emptyMap();
        // Installs the dispatcher that later receives MainActivity injection requests and hands
        // them to mainActivityInjectorFactoryProvider.
        DaggerApplication_MembersInjector.injectAndroidInjector(nrsApplication, DispatchingAndroidInjector_Factory.newInstance(injectorFactories, keyedInjectorFactories));
        NrsApplication application = this.application;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 43200 seconds is 12 hours, the minimum interval between remote-config fetches.
        settingsBuilder.setMinimumFetchIntervalInSeconds(43200L);
        // A fetch that takes longer than 5 seconds times out.
        settingsBuilder.setFetchTimeoutInSeconds(5L);
        // Calls the static provide method with the settings built just above, so
        // remoteConfigProvider and its shared settings object play no part in this field.
        nrsApplication.firebaseRemoteConfig = SettingsProviderFactory.provideRemoteConfig(application, settingsBuilder.build());
        // Builds the chain by hand: the SharedPreferences comes from the cached provider, the same
        // object every preference reader gets, and it is wrapped in fresh UserPrefs,
        // UserPrefsRepository and UserUseCase objects.
        nrsApplication.getDeviceIdUseCase = new UserUseCase(new UserPrefsRepository(new UserPrefs(sharedPreferencesProvider.get())));
        // Each AnalyticsWrapper made with new, here or in the fragment injectors, is a separate
        // object, even when they are built over the same Firebase instance.
        nrsApplication.eventAnalytics = new AnalyticsWrapper(AnalyticsProviderFactory.provideFirebaseAnalytics(this.application));
        nrsApplication.propertyAnalytics = provideStorageHelper();
        nrsApplication.crashAnalytics = new CrashlyticsAnalytics(FirebaseCrashlytics.getInstance());
    }

    /**
     * Returns a new FirebaseUserPropertyAnalytics on every call. The application, MainActivity,
     * MapFragment's location services provider and CallFragment each hold their own.
     */
    public final FirebaseUserPropertyAnalytics provideStorageHelper() {
        return new FirebaseUserPropertyAnalytics(AnalyticsProviderFactory.provideFirebaseAnalytics(application));
    }

    /**
     * Injector for one MainActivity instance. Everything wrapped in DoubleCheck here (chat
     * driver, chat service, map analytics handler and tracker, location tracker) is held by this
     * subcomponent. Those objects are shared by every fragment injected under it, and a recreated
     * activity gets new ones.
     */
    public static final class MainActivitySubcomponentImpl implements AndroidInjector {
        public final MainActivitySubcomponentImpl mainActivitySubcomponent = this;
        public final NrsAppComponent appComponent;
        /**
         * The activity this subcomponent was created for. inject and screenAnalytics use this
         * field rather than the object passed to inject.
         */
        public final MainActivity mainActivity;
        /**
         * The eight fragment injector providers each receive this subcomponent, so every fragment
         * injected through them shares its DoubleCheck-wrapped chat and map objects.
         */
        public Provider<Object> splashFragmentInjectorFactoryProvider;
        public Provider<Object> registerInfoFragmentInjectorFactoryProvider;
        public Provider<Object> callFragmentInjectorFactoryProvider;
        public Provider<Object> loginFragmentInjectorFactoryProvider;
        public Provider<Object> profileMenuDialogFragmentInjectorFactoryProvider;
        public Provider<Object> deleteAccountFragmentInjectorFactoryProvider;
        public Provider<Object> chatFragmentInjectorFactoryProvider;
        public Provider<Object> mapFragmentInjectorFactoryProvider;
        public Provider<RegistrationRepository> registrationRepositoryProvider;
        public Provider<GetRegistrationUseCase> getRegistrationUseCaseProvider;
        public Provider<GetSessionUseCase> getSessionUseCaseProvider;
        public Provider<RefreshSessionUseCase> refreshSessionUseCaseProvider;
        public Provider<UserDetailsReader> userDetailsReaderProvider;
        public Provider<AccountInteractor> accountInteractorProvider;
        /**
         * Typed SplashViewModel despite its name, and registered under SplashViewModel.class in
         * every ViewModel map in this file.
         */
        public Provider<SplashViewModel> mainViewModelProvider;
        public Provider<RegisterInfoViewModel> registerInfoViewModelProvider;
        public Provider<UpdateChecker> updateCheckerProvider;
        public Provider<MainActivity> mainActivityProvider;
        public Provider<ActivityContext> activityContextProvider;
        public Provider<ForceUpdateListener> forceUpdateListenerProvider;
        public Provider<ForceUpdateViewModel> forceUpdateViewModelProvider;
        public Provider<ResourceResolver> resourceResolverProvider;
        public Provider<ChatMessages.Formatter> chatMessageFormatterProvider;
        public Provider<TimestampFormatter> timestampFormatterProvider;
        public Provider<NrsServiceSendMessageOnPageWithDateDomainMapper> sendMessageDomainMapperProvider;
        public Provider<NrsServiceSendMessageOnPageWithDateApiMapper> sendMessageApiMapperProvider;
        public Provider<NrsChatServiceSendMessageOnPageWithDate> sendMessageProvider;
        /**
         * Raw Factory type, because the get-messages executor factory takes the mapper in that
         * form.
         */
        public dagger.internal.Factory<NrsServiceGetMessagesOnPageWithDateApiMapper> getMessagesApiMapperProvider;
        public Provider<NrsChatServiceGetMessageOnPageWithDate> getMessagesProvider;
        public Provider<NrsDriveChatClose> chatCloseProvider;
        public Provider<NrsChatServiceConnect> chatConnectProvider;
        public Provider<NrsDriveChatAsk> chatAskProvider;
        public Provider<NrsDriveChatUiLoad> chatUiLoadProvider;
        public Provider<NrsServiceSetDataDomainMapper> setDataDomainMapperProvider;
        public Provider<NrsDriveSetDataOnPage> setDataOnPageProvider;
        public Provider<NrsDriveRefreshChatAskResult> refreshChatAskResultProvider;
        public Provider<ChatDriver> chatDriverProvider;
        public Provider<ChatService> chatServiceProvider;
        public Provider<ChatSessionController> chatSessionControllerProvider;
        public Provider<ChatConnectionUseCase> chatConnectionUseCaseProvider;
        public Provider<ChatStatusUseCase> chatStatusUseCaseProvider;
        public Provider<ChatHistoryUseCase> chatHistoryUseCaseProvider;
        public Provider<VibrateUseCase> vibrateUseCaseProvider;
        public Provider<ChatMessageMapper> chatMessageMapperProvider;
        public Provider<ChatViewModel> chatViewModelProvider;
        public Provider<MapAnalyticsHandler> mapAnalyticsHandlerProvider;
        public Provider<MapAnalyticsTracker> mapAnalyticsTrackerProvider;
        public Provider<MapLocationTracker> mapLocationTrackerProvider;
        public Provider<LocationUseCase> locationUseCaseProvider;
        public Provider<LocationStateUseCase> locationStateUseCaseProvider;
        public Provider<MapViewModel> mapViewModelProvider;

        /**
         * Wires the activity-scoped graph by reading the parent's provider fields once, so the
         * parent constructor must have finished. Only provider objects are created here, and the
         * tag argument is not read.
         */
        public MainActivitySubcomponentImpl(NrsAppComponent appComponent, MainActivity mainActivity, MainActivitySubcomponentTag tag) {
            this.appComponent = appComponent;
            this.mainActivity = mainActivity;
            // Assigned first because androidInjector reads these eight fields when building each
            // fragment dispatcher.
            splashFragmentInjectorFactoryProvider = new SplashFragmentInjectorFactoryProvider(this);
            registerInfoFragmentInjectorFactoryProvider = new RegisterInfoFragmentInjectorFactoryProvider(this);
            callFragmentInjectorFactoryProvider = new CallFragmentInjectorFactoryProvider(this);
            loginFragmentInjectorFactoryProvider = new LoginFragmentInjectorFactoryProvider(this);
            profileMenuDialogFragmentInjectorFactoryProvider = new ProfileMenuDialogFragmentInjectorFactoryProvider(this);
            deleteAccountFragmentInjectorFactoryProvider = new DeleteAccountFragmentInjectorFactoryProvider(this);
            chatFragmentInjectorFactoryProvider = new ChatFragmentSubcomponentFactoryProvider(this);
            mapFragmentInjectorFactoryProvider = new MapFragmentInjectorFactoryProvider(this);
            Provider<AppPreferences> appPreferences = appComponent.appPreferencesProvider;
            // Registration data comes from the app preferences provider, and both the registration
            // use case and the RegisterInfo ViewModel are built over this repository.
            RepositoryProviderFactory registrationRepository = new RepositoryProviderFactory(appPreferences, 2);
            registrationRepositoryProvider = registrationRepository;
            AnalyticsProviderFactory getRegistrationUseCase = new AnalyticsProviderFactory(registrationRepository, 2);
            getRegistrationUseCaseProvider = getRegistrationUseCase;
            Provider<PreferencesStoreImpl> preferencesStore = appComponent.preferencesStoreProvider;
            // PreferenceProviderFactory also builds call history, call settings and phone-number
            // formatting in the call subcomponent, each with a different trailing number.
            PreferenceProviderFactory getSessionUseCase = new PreferenceProviderFactory(preferencesStore, 2);
            getSessionUseCaseProvider = getSessionUseCase;
            Provider concentrixService = appComponent.concentrixServiceImplProvider;
            // Receives the unscoped service provider together with the cached store, so session
            // refresh writes to the same preferences the interceptor reads.
            AccountProviderFactory refreshSessionUseCase = new AccountProviderFactory(concentrixService, preferencesStore, 0);
            refreshSessionUseCaseProvider = refreshSessionUseCase;
            // Not wrapped in DoubleCheck. The DeleteAccount and Login subcomponents pass this same
            // provider object to their ViewModels.
            AnalyticsProviderFactory userDetailsReader = new AnalyticsProviderFactory(preferencesStore, 1);
            userDetailsReaderProvider = userDetailsReader;
            Provider<AuthTokenReader> authTokenReader = appComponent.authTokenReaderProvider;
            // Used by the splash ViewModel and the profile menu ViewModel. CallFragment gets an
            // AccountInteractor built by hand instead.
            AccountInteractorFactory accountInteractor = new AccountInteractorFactory(concentrixService, authTokenReader, userDetailsReader);
            accountInteractorProvider = accountInteractor;
            // SessionViewModelProviderFactory with 1 gives the splash ViewModel from four session
            // providers. The login subcomponent uses 0 with a different set of providers.
            mainViewModelProvider = new SessionViewModelProviderFactory(getRegistrationUseCase, getSessionUseCase, refreshSessionUseCase, accountInteractor, 1);
            Provider<AnalyticsWrapper> analyticsWrapper = appComponent.analyticsWrapperProvider;
            // TrackingProviderFactory with 1 gives the RegisterInfo ViewModel. The application
            // component uses 0 for the config data source.
            registerInfoViewModelProvider = new TrackingProviderFactory(registrationRepository, analyticsWrapper, 1);
            Provider appConfigRepository = appComponent.appConfigRepositoryProvider;
            Provider appVersionInfo = appComponent.appVersionInfoProvider;
            // Combines the remote-config repository and the app version info. The force-update
            // ViewModel below is built from it.
            UpdateCheckerFactory updateChecker = new UpdateCheckerFactory(appConfigRepository, appVersionInfo);
            updateCheckerProvider = updateChecker;
            // InstanceFactory always returns the activity passed to this constructor.
            dagger.internal.Factory mainActivityInstance = InstanceFactory.create(mainActivity);
            mainActivityProvider = mainActivityInstance;
            UseCaseProviderFactory activityContext = new UseCaseProviderFactory(mainActivityInstance, 4);
            activityContextProvider = activityContext;
            // Takes both the activity and the activity context. inject builds a separate listener
            // from the same inputs and does not use this provider.
            ConfigProviderFactory forceUpdateListener = new ConfigProviderFactory(mainActivityInstance, activityContext, 2);
            forceUpdateListenerProvider = forceUpdateListener;
            forceUpdateViewModelProvider = new AccountProviderFactory(updateChecker, forceUpdateListener, 1);
            Provider<NrsApplication> application = appComponent.applicationProvider;
            // Built from the application, not the activity. Both the chat message formatter and
            // the map analytics tracker resolve resources through it.
            MapperProviderFactory resourceResolver = new MapperProviderFactory(application, 3);
            resourceResolverProvider = resourceResolver;
            chatMessageFormatterProvider = new ChatMessageFormatterFactory(resourceResolver);
            TimeSourceFactory timeSource = TimeSourceFactory.InstanceHolder.INSTANCE;
            // Takes the shared time source. StateProviderFactory also builds call preferences,
            // relay numbers and location state elsewhere, each with its own number.
            timestampFormatterProvider = new StateProviderFactory(timeSource, 1);
            // The send-message mappers read the shared JSON converter factory from the parent.
            sendMessageDomainMapperProvider = NrsServiceSendMessageOnPageWithDateDomainMapper_Factory.create(appComponent.jsonConverterProvider);
            NrsServiceSendMessageOnPageWithDateApiMapper_Factory sendMessageApiMapper = NrsServiceSendMessageOnPageWithDateApiMapper_Factory.create(appComponent.jsonConverterProvider);
            sendMessageApiMapperProvider = sendMessageApiMapper;
            dagger.internal.Factory<ChatSoapService> chatApi = appComponent.chatApiProvider;
            // The cast succeeds only while sendMessageDomainMapperProvider holds the Factory
            // returned by create. Wrapping it in DoubleCheck would make the cast throw.
            dagger.internal.Factory<NrsServiceSendMessageOnPageWithDateDomainMapper> sendMessageDomainMapper = (dagger.internal.Factory) sendMessageDomainMapperProvider;
            // One shared background dispatcher, given to every chat executor, the chat driver, the
            // chat service and the location tracker.
            BackgroundDispatcherFactory dispatcher = BackgroundDispatcherFactory.InstanceHolder.INSTANCE;
            // Every chat executor takes the chat API, a domain mapper, an API mapper, the
            // dispatcher and chat configuration, in that order, so argument order must match each
            // factory's create signature.
            sendMessageProvider = NrsChatServiceSendMessageOnPageWithDate_Factory.create(chatApi, sendMessageDomainMapper, sendMessageApiMapper, dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            getMessagesApiMapperProvider = NrsServiceGetMessagesOnPageWithDateApiMapper_Factory.create(appComponent.jsonConverterProvider);
            // Mapper factories passed inline here come from fresh create calls and are not stored
            // in fields.
            getMessagesProvider = NrsChatServiceGetMessageOnPageWithDate_Factory.create(appComponent.chatApiProvider,
                    NrsServiceGetMessagesOnPageWithDateDomainMapper_Factory.create(), getMessagesApiMapperProvider, dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            chatCloseProvider = NrsDriveChatClose_Factory.create(appComponent.chatApiProvider, NrsServiceChatCloseDomainMapper_Factory.create(),
                    NrsServiceChatCloseApiMapper_Factory.create(), dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            chatConnectProvider = NrsChatServiceConnect_Factory.create(appComponent.chatApiProvider, NrsServiceConnectDomainMapper_Factory.create(),
                    NrsServiceConnectApiMapper_Factory.create(), dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            chatAskProvider = NrsDriveChatAsk_Factory.create(appComponent.chatApiProvider, NrsServiceChatAskDomainMapper_Factory.create(),
                    NrsServiceChatAskApiMapper_Factory.create(), dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            chatUiLoadProvider = NrsDriveChatUiLoad_Factory.create(appComponent.chatApiProvider, NrsServiceChatUiLoadDomainMapper_Factory.create(),
                    NrsServiceChatUiLoadApiMapper_Factory.create(), dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            // The only chat mapper here built from authTokenReaderProvider, so set-data requests
            // depend on the token in the shared store.
            NrsServiceSetDataDomainMapper_Factory setDataDomainMapper = NrsServiceSetDataDomainMapper_Factory.create(appComponent.authTokenReaderProvider);
            setDataDomainMapperProvider = setDataDomainMapper;
            setDataOnPageProvider = NrsDriveSetDataOnPage_Factory.create(appComponent.chatApiProvider, setDataDomainMapper, NrsServiceSetDataApiMapper_Factory.create(), dispatcher,
                    (dagger.internal.Factory) appComponent.chatConfigProvider);
            // Kept in a local because the driver factory below receives this exact object.
            NrsDriveRefreshChatAskResult_Factory refreshChatAskResult = NrsDriveRefreshChatAskResult_Factory.create(appComponent.chatApiProvider,
                    NrsServiceRefreshChatAskResultDomainMapper_Factory.create(),
                    NrsServiceRefreshChatAskResultApiMapper_Factory.create(), dispatcher, (dagger.internal.Factory) appComponent.chatConfigProvider);
            refreshChatAskResultProvider = refreshChatAskResult;
            Provider<UserPrefsRepository> userPrefsRepository = appComponent.userPrefsRepositoryProvider;
            Provider chatConfig = appComponent.chatConfigProvider;
            Provider<NrsChatServiceConnect> chatConnect = chatConnectProvider;
            Provider<NrsDriveChatAsk> chatAsk = chatAskProvider;
            Provider<NrsDriveChatUiLoad> chatUiLoad = chatUiLoadProvider;
            Provider<NrsDriveSetDataOnPage> setDataOnPage = setDataOnPageProvider;
            Provider<NrsDriveChatClose> chatClose = chatCloseProvider;
            // Takes nine providers: user prefs, dispatcher, configuration and six chat executors.
            // Any change to the driver's constructor must be mirrored in this argument order.
            Provider chatDriver = new ChatDriverFactory(userPrefsRepository, dispatcher, chatConfig, chatConnect, chatAsk, chatUiLoad, setDataOnPage, refreshChatAskResult, chatClose);
            // One driver per activity subcomponent. The service factory below receives this
            // wrapped provider, so the service and any reader of chatDriverProvider use the same
            // driver.
            chatDriver = DoubleCheck.provider(chatDriver);
            chatDriverProvider = chatDriver;
            Provider<UserPrefsRepository> userPrefsRepositoryInstance = appComponent.userPrefsRepositoryProvider;
            Provider chatConfigInstance = appComponent.chatConfigProvider;
            Provider<NrsChatServiceSendMessageOnPageWithDate> sendMessage = sendMessageProvider;
            Provider<NrsChatServiceGetMessageOnPageWithDate> getMessages = getMessagesProvider;
            Provider<NrsDriveChatClose> chatCloseInstance = chatCloseProvider;
            // The send, get-messages and close executors are unscoped, while the driver passed
            // last is the DoubleCheck-wrapped one.
            Provider chatService = new ChatServiceFactory(userPrefsRepositoryInstance, dispatcher, chatConfigInstance, sendMessage, getMessages, chatCloseInstance, chatDriver);
            // Wrapped so that the session controller and the connection, status and history use
            // cases all work against one chat service per activity.
            chatService = DoubleCheck.provider(chatService);
            chatServiceProvider = chatService;
            Provider<UserUseCase> userUseCase = appComponent.userUseCaseProvider;
            Provider chatConfigForSession = appComponent.chatConfigProvider;
            Provider userPropertyAnalytics = appComponent.userPropertyAnalyticsProvider;
            // Not wrapped in DoubleCheck, but every instance it yields is built over the shared
            // chat service.
            ChatSessionControllerFactory chatSessionController = new ChatSessionControllerFactory(chatService, userUseCase, chatConfigForSession, userPropertyAnalytics);
            chatSessionControllerProvider = chatSessionController;
            // RepositoryProviderFactory numbers 3 and 4 build the connection and status use cases
            // over the same scoped service.
            RepositoryProviderFactory chatConnectionUseCase = new RepositoryProviderFactory(chatService, 3);
            chatConnectionUseCaseProvider = chatConnectionUseCase;
            RepositoryProviderFactory chatStatusUseCase = new RepositoryProviderFactory(chatService, 4);
            chatStatusUseCaseProvider = chatStatusUseCase;
            // The history use case also reads the scoped service, so history and live status come
            // from one connection.
            HelperProviderFactory chatHistoryUseCase = new HelperProviderFactory(chatService, 1);
            chatHistoryUseCaseProvider = chatHistoryUseCase;
            Provider<DeviceVibrator> deviceVibrator = appComponent.deviceVibratorProvider;
            HelperProviderFactory vibrateUseCase = new HelperProviderFactory(deviceVibrator, 2);
            vibrateUseCaseProvider = vibrateUseCase;
            MessageIdGeneratorFactory messageIdGenerator = MessageIdGeneratorFactory.InstanceHolder.INSTANCE;
            ChatLinkParserFactory chatLinkParser = ChatLinkParserFactory.InstanceHolder.INSTANCE;
            Provider<AnalyticsWrapper> analyticsWrapperInstance = appComponent.analyticsWrapperProvider;
            // Combines a message id generator, a link parser and analytics. TrackerProviderFactory
            // with 1 builds the location tracker instead.
            TrackerProviderFactory chatMessageMapper = new TrackerProviderFactory(messageIdGenerator, chatLinkParser, analyticsWrapperInstance, 0);
            chatMessageMapperProvider = chatMessageMapper;
            Provider<ChatMessages.Formatter> chatMessageFormatter = chatMessageFormatterProvider;
            Provider<TimestampFormatter> timestampFormatter = timestampFormatterProvider;
            ChatTextValidatorFactory chatTextValidator = ChatTextValidatorFactory.InstanceHolder.INSTANCE;
            TypingIndicatorFactory typingIndicator = TypingIndicatorFactory.InstanceHolder.INSTANCE;
            ChatScrollStateFactory chatScrollState = ChatScrollStateFactory.InstanceHolder.INSTANCE;
            UiDispatcherFactory uiDispatcher = UiDispatcherFactory.InstanceHolder.INSTANCE;
            // Takes twelve providers, several of them shared single instances from holder classes.
            // The argument order must match ChatViewModelFactory's constructor.
            chatViewModelProvider = new ChatViewModelFactory(chatMessageFormatter, timestampFormatter, chatSessionController, chatConnectionUseCase, chatStatusUseCase,
                    chatHistoryUseCase, chatTextValidator, vibrateUseCase, typingIndicator, chatScrollState, chatMessageMapper, uiDispatcher);
            // Wrapped below, so MapFragment.inject and the map ViewModel receive the same handler
            // instance.
            Provider mapAnalyticsHandler = new ServiceProviderFactory(analyticsWrapperInstance, userPropertyAnalytics, 2);
            mapAnalyticsHandler = DoubleCheck.provider(mapAnalyticsHandler);
            mapAnalyticsHandlerProvider = mapAnalyticsHandler;
            Provider<ResourceResolver> resourceResolverInstance = resourceResolverProvider;
            // Built over the scoped handler, so tracked map events go through that one handler.
            Provider mapAnalyticsTracker = new ServiceProviderFactory(mapAnalyticsHandler, resourceResolverInstance, 1);
            mapAnalyticsTracker = DoubleCheck.provider(mapAnalyticsTracker);
            mapAnalyticsTrackerProvider = mapAnalyticsTracker;
            Provider<NrsApplication> applicationInstance = appComponent.applicationProvider;
            Provider mapLocationTracker = new TrackerProviderFactory(applicationInstance, dispatcher, mapAnalyticsTracker, 1);
            // Scoped so that the location use case and the location state use case below read the
            // same tracker, and therefore the same location state.
            mapLocationTracker = DoubleCheck.provider(mapLocationTracker);
            mapLocationTrackerProvider = mapLocationTracker;
            WrapperProviderFactory locationUseCase = new WrapperProviderFactory(mapLocationTracker, 1);
            locationUseCaseProvider = locationUseCase;
            StateProviderFactory locationStateUseCase = new StateProviderFactory(mapLocationTracker, 3);
            locationStateUseCaseProvider = locationStateUseCase;
            Provider<MapAnalyticsHandler> mapAnalyticsHandlerInstance = mapAnalyticsHandlerProvider;
            Provider<ChatStatusUseCase> chatStatusUseCaseInstance = chatStatusUseCaseProvider;
            // Receives chatStatusUseCase, so the map screen observes chat status from the
            // activity's shared chat service.
            mapViewModelProvider = new MapViewModelFactory(mapAnalyticsHandlerInstance, chatStatusUseCaseInstance, locationUseCase, locationStateUseCase, uiDispatcher);
        }

        /**
         * Builds a new ScreenAnalytics on each call, bound to this subcomponent's activity. The
         * Chat, DeleteAccount, Login, Call and RegisterInfo injectors each call it.
         */
        public static ScreenAnalytics screenAnalytics(MainActivitySubcomponentImpl subcomponent) {
            return new ScreenAnalytics(subcomponent.mainActivity, AnalyticsProviderFactory.provideFirebaseAnalytics(subcomponent.appComponent.application));
        }

        /**
         * androidInjector and viewModelFactory create new objects on every call, so the activity
         * gets a fresh dispatcher and ViewModel factory on each injection.
         */
        @Override
        public void inject(Object instance) {
            MainActivity activity = (MainActivity) instance;
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, androidInjector());
            activity.viewModelFactory = viewModelFactory();
            MainActivity mainActivity = this.mainActivity;
            // Uses this.mainActivity rather than the argument. Under dagger-android the same
            // activity is passed to create and then to inject, so both refer to one object.
            activity.forceUpdateListener = new ForceUpdateListener(mainActivity, UseCaseProviderFactory.provideActivityContext(mainActivity));
            // Another new FirebaseUserPropertyAnalytics, separate from the one the application
            // holds.
            activity.propertyTracker = appComponent.provideStorageHelper();
        }

        /**
         * Builds a new dispatcher on each call. A fragment type that has no entry in this map
         * cannot be injected through it.
         */
        public final DispatchingAndroidInjector<Object> androidInjector() {
            // The expected size 9 matches the nine entries put below. Raise it together with any
            // added fragment.
            Map injectorFactories = DaggerCollections.newLinkedHashMapWithExpectedSize(9);
            // Includes MainActivity, so a dispatcher built here can also inject the activity
            // through the parent's factory provider.
            injectorFactories.put(MainActivity.class, appComponent.mainActivityInjectorFactoryProvider);
            injectorFactories.put(SplashFragment.class, splashFragmentInjectorFactoryProvider);
            injectorFactories.put(RegisterInfoFragment.class, registerInfoFragmentInjectorFactoryProvider);
            injectorFactories.put(CallFragment.class, callFragmentInjectorFactoryProvider);
            injectorFactories.put(LoginFragment.class, loginFragmentInjectorFactoryProvider);
            injectorFactories.put(ProfileMenuDialogFragment.class, profileMenuDialogFragmentInjectorFactoryProvider);
            injectorFactories.put(DeleteAccountFragment.class, deleteAccountFragmentInjectorFactoryProvider);
            injectorFactories.put(ChatFragment.class, chatFragmentInjectorFactoryProvider);
            injectorFactories.put(MapFragment.class, mapFragmentInjectorFactoryProvider);
            // The map is exposed only through an unmodifiable view, so the dispatcher cannot
            // change its bindings.
            Map readOnlyInjectorFactories = injectorFactories.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(injectorFactories);
            Map keyedInjectorFactories = Collections.emptyMap();
            return DispatchingAndroidInjector_Factory.newInstance(readOnlyInjectorFactories, keyedInjectorFactories);
        }

        /**
         * Holds the five activity-level ViewModels. The DeleteAccount, ProfileMenu, Login and Call
         * injectors copy these five entries into their own six-entry maps, so a ViewModel added
         * here must be added to those copies too.
         */
        public final ViewModelFactory viewModelFactory() {
            Map viewModelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(5);
            viewModelProviders.put(SplashViewModel.class, mainViewModelProvider);
            viewModelProviders.put(RegisterInfoViewModel.class, registerInfoViewModelProvider);
            viewModelProviders.put(ForceUpdateViewModel.class, forceUpdateViewModelProvider);
            viewModelProviders.put(ChatViewModel.class, chatViewModelProvider);
            viewModelProviders.put(MapViewModel.class, mapViewModelProvider);
            Map readOnlyViewModelProviders = viewModelProviders.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModelProviders);
            return new ViewModelFactory(readOnlyViewModelProviders);
        }
    }

    /**
     * Holds no providers of its own. It reads the parent and activity subcomponents at inject
     * time.
     */
    public static final class MapFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        /**
         * The fragment argument is not stored. inject works on the instance passed to it.
         */
        public MapFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, MapFragment fragment) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public void inject(Object instance) {
            MapFragment fragment = (MapFragment) instance;
            // Each fragment gets a fresh activity-level dispatcher, so any injection it makes
            // later is resolved against the activity's map.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            fragment.viewModelFactory = mainActivitySubcomponent.viewModelFactory();
            NrsAppComponent component = appComponent;
            // Built with a new user-property analytics object and the application on each
            // injection.
            fragment.locationServicesProvider = new LocationServicesProvider(component.provideStorageHelper(), component.application);
            // Calls get() on the DoubleCheck provider, so this is the same handler the map
            // ViewModel was given.
            fragment.mapAnalyticsHandler = mainActivitySubcomponent.mapAnalyticsHandlerProvider.get();
        }
    }

    /**
     * Fills ChatFragment's ViewModel factory, analytics and renderer. The ViewModel factory
     * reaches the activity's shared chat service through chatViewModelProvider.
     */
    public static final class ChatFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public ChatFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ChatFragment fragment) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public void inject(Object instance) {
            ChatFragment fragment = (ChatFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            fragment.viewModelFactory = mainActivitySubcomponent.viewModelFactory();
            // A new ScreenAnalytics tied to the activity this subcomponent belongs to.
            fragment.screenAnalytics = MainActivitySubcomponentImpl.screenAnalytics(mainActivitySubcomponent);
            FirebaseAnalytics analytics = AnalyticsProviderFactory.provideFirebaseAnalytics(appComponent.application);
            fragment.analyticsWrapper = new AnalyticsWrapper(analytics);
            UserMessageBinder userMessageBinder = new UserMessageBinder();
            SystemMessageBinder systemMessageBinder = new SystemMessageBinder();
            // A second Firebase lookup and wrapper. The fragment's analyticsWrapper and the one
            // held by the link tracker are separate objects.
            FirebaseAnalytics rendererAnalytics = AnalyticsProviderFactory.provideFirebaseAnalytics(appComponent.application);
            AnalyticsWrapper analyticsWrapper = new AnalyticsWrapper(rendererAnalytics);
            LinkClickTracker linkClickTracker = new LinkClickTracker(analyticsWrapper);
            // A renderer with fresh binders is built per injection, so nothing in it carries over
            // between fragment instances.
            fragment.chatItemRenderer = new ChatItemRenderer(userMessageBinder, systemMessageBinder, linkClickTracker);
        }
    }

    /**
     * Adds a DeleteAccount ViewModel to the activity's set. Its providers live only as long as
     * this injector.
     */
    public static final class DeleteAccountFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;
        public Provider<AccountRepository> accountRepositoryProvider;
        public Provider<LogoutUseCase> logoutUseCaseProvider;
        public Provider<DeleteAccountViewModel> deleteAccountViewModelProvider;

        /**
         * Builds providers each time this subcomponent is created. The tag argument is not read.
         */
        public DeleteAccountFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, DeleteAccountFragment fragment, DeleteAccountSubcomponentTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
            Provider<ConcentrixServiceImpl> concentrixService = appComponent.concentrixServiceImplProvider;
            // MapperProviderFactory with 2 turns the service provider into an account repository.
            // The login subcomponent uses the same pairing.
            MapperProviderFactory accountRepository = new MapperProviderFactory(concentrixService, 2);
            accountRepositoryProvider = accountRepository;
            Provider<PreferencesStoreImpl> preferencesStore = appComponent.preferencesStoreProvider;
            // Logout takes the service provider and the cached store, so a logout clears or writes
            // the same preferences every other reader uses.
            ServiceProviderFactory logoutUseCase = new ServiceProviderFactory(concentrixService, preferencesStore, 0);
            logoutUseCaseProvider = logoutUseCase;
            Provider analyticsWrapper = appComponent.analyticsWrapperProvider;
            // Reuses the activity's provider object rather than building a new one.
            Provider<UserDetailsReader> userDetailsReader = mainActivitySubcomponent.userDetailsReaderProvider;
            deleteAccountViewModelProvider = new DeleteAccountViewModelFactory(accountRepository, logoutUseCase, analyticsWrapper, userDetailsReader);
        }

        @Override
        public void inject(Object instance) {
            DeleteAccountFragment fragment = (DeleteAccountFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            fragment.screenAnalytics = MainActivitySubcomponentImpl.screenAnalytics(mainActivitySubcomponent);
            // Five activity-level entries plus this fragment's own, six in all, matching the
            // expected size.
            Map viewModelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            viewModelProviders.put(SplashViewModel.class, mainActivitySubcomponent.mainViewModelProvider);
            viewModelProviders.put(RegisterInfoViewModel.class, mainActivitySubcomponent.registerInfoViewModelProvider);
            viewModelProviders.put(ForceUpdateViewModel.class, mainActivitySubcomponent.forceUpdateViewModelProvider);
            viewModelProviders.put(ChatViewModel.class, mainActivitySubcomponent.chatViewModelProvider);
            viewModelProviders.put(MapViewModel.class, mainActivitySubcomponent.mapViewModelProvider);
            viewModelProviders.put(DeleteAccountViewModel.class, deleteAccountViewModelProvider);
            Map readOnlyViewModelProviders = viewModelProviders.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModelProviders);
            fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModelProviders);
        }
    }

    /**
     * Adds a ProfileMenu ViewModel built from the activity's account interactor provider.
     */
    public static final class ProfileMenuDialogFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;
        public Provider<ProfileMenuViewModel> profileMenuViewModelProvider;

        public ProfileMenuDialogFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ProfileMenuDialogFragment fragment, ProfileMenuSubcomponentTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
            Provider<AccountInteractor> accountInteractor = mainActivitySubcomponent.accountInteractorProvider;
            Provider<AnalyticsWrapper> analyticsWrapper = appComponent.analyticsWrapperProvider;
            // SettingsProviderFactory here takes two providers and 1. The application component
            // uses a three-argument form with 0 for remote config.
            profileMenuViewModelProvider = new SettingsProviderFactory(accountInteractor, analyticsWrapper, 1);
        }

        @Override
        public void inject(Object instance) {
            ProfileMenuDialogFragment fragment = (ProfileMenuDialogFragment) instance;
            // A dialog fragment takes the dialog-fragment member injector, but it is given the
            // same activity-level dispatcher as the other fragments.
            DaggerDialogFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            Map viewModelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            viewModelProviders.put(SplashViewModel.class, mainActivitySubcomponent.mainViewModelProvider);
            viewModelProviders.put(RegisterInfoViewModel.class, mainActivitySubcomponent.registerInfoViewModelProvider);
            viewModelProviders.put(ForceUpdateViewModel.class, mainActivitySubcomponent.forceUpdateViewModelProvider);
            viewModelProviders.put(ChatViewModel.class, mainActivitySubcomponent.chatViewModelProvider);
            viewModelProviders.put(MapViewModel.class, mainActivitySubcomponent.mapViewModelProvider);
            viewModelProviders.put(ProfileMenuViewModel.class, profileMenuViewModelProvider);
            Map readOnlyViewModelProviders = viewModelProviders.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModelProviders);
            fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModelProviders);
        }
    }

    /**
     * Adds a LoginViewModel built from phone validation, account and analytics providers.
     */
    public static final class LoginFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;
        public Provider<PhoneNumberValidator> phoneNumberValidatorProvider;
        public Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;
        public Provider<AccountRepository> accountRepositoryProvider;
        public Provider<LoginViewModel> loginViewModelProvider;

        public LoginFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, LoginFragment fragment, LoginSubcomponentTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
            // The phone-number utility is a single holder instance, shared with the call
            // subcomponent's validator and formatter.
            PhoneNumberUtilFactory phoneNumberUtil = PhoneNumberUtilFactory.InstanceHolder.INSTANCE;
            PhoneNumberValidatorFactory phoneNumberValidator = new PhoneNumberValidatorFactory(phoneNumberUtil);
            phoneNumberValidatorProvider = phoneNumberValidator;
            // UseCaseProviderFactory with 2 gives the phone-number validation use case here and in
            // the call subcomponent.
            UseCaseProviderFactory validatePhoneNumberUseCase = new UseCaseProviderFactory(phoneNumberValidator, 2);
            validatePhoneNumberUseCaseProvider = validatePhoneNumberUseCase;
            Provider<ConcentrixServiceImpl> concentrixService = appComponent.concentrixServiceImplProvider;
            MapperProviderFactory accountRepository = new MapperProviderFactory(concentrixService, 2);
            accountRepositoryProvider = accountRepository;
            Provider<AnalyticsWrapper> analyticsWrapper = appComponent.analyticsWrapperProvider;
            Provider<UserDetailsReader> userDetailsReader = mainActivitySubcomponent.userDetailsReaderProvider;
            // SessionViewModelProviderFactory with 0 gives the login ViewModel. The activity
            // subcomponent uses 1 for the splash ViewModel.
            loginViewModelProvider = new SessionViewModelProviderFactory(validatePhoneNumberUseCase, accountRepository, analyticsWrapper, userDetailsReader, 0);
        }

        @Override
        public void inject(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            fragment.screenAnalytics = MainActivitySubcomponentImpl.screenAnalytics(mainActivitySubcomponent);
            // Six entries, the five activity-level ones plus LoginViewModel.
            Map viewModelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            viewModelProviders.put(SplashViewModel.class, mainActivitySubcomponent.mainViewModelProvider);
            viewModelProviders.put(RegisterInfoViewModel.class, mainActivitySubcomponent.registerInfoViewModelProvider);
            viewModelProviders.put(ForceUpdateViewModel.class, mainActivitySubcomponent.forceUpdateViewModelProvider);
            viewModelProviders.put(ChatViewModel.class, mainActivitySubcomponent.chatViewModelProvider);
            viewModelProviders.put(MapViewModel.class, mainActivitySubcomponent.mapViewModelProvider);
            viewModelProviders.put(LoginViewModel.class, loginViewModelProvider);
            Map readOnlyViewModelProviders = viewModelProviders.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModelProviders);
            fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModelProviders);
        }
    }

    /**
     * Adds a call ViewModel with its own settings, validation, formatting, telephony and history
     * providers, and fills the fragment's account interactor by hand.
     */
    public static final class CallFragmentSubcomponentImpl implements AndroidInjector {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;
        public Provider<CallPreferences> callPreferencesProvider;
        public Provider<GetCallSettingsUseCase> getCallSettingsUseCaseProvider;
        public Provider<CallRegistrationUseCase> callRegistrationUseCaseProvider;
        public Provider<SaveCallSettingsUseCase> saveCallSettingsUseCaseProvider;
        public Provider<PhoneNumberValidator> phoneNumberValidatorProvider;
        public Provider<ValidatePhoneNumberUseCase> validatePhoneNumberUseCaseProvider;
        public Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;
        public Provider<FormatPhoneNumberUseCase> formatPhoneNumberUseCaseProvider;
        public Provider<TelephonyHelper> telephonyHelperProvider;
        public Provider<CallHistoryRepository> callHistoryRepositoryProvider;
        public Provider<CallHistoryUseCase> callHistoryUseCaseProvider;
        public Provider<RelayNumbersUseCase> relayNumbersUseCaseProvider;
        public Provider<SaveCallHistoryUseCase> saveCallHistoryUseCaseProvider;
        public Provider<CallTypeViewModel> callViewModelProvider;

        /**
         * All call providers are rebuilt each time this subcomponent is created. The tag argument
         * is not read.
         */
        public CallFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, CallFragment fragment, CallSubcomponentTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
            Provider<UserPrefs> userPrefs = appComponent.userPrefsProvider;
            // Call preferences come from the application's user prefs provider, which sits over
            // the cached SharedPreferences.
            StateProviderFactory callPreferences = new StateProviderFactory(userPrefs, 0);
            callPreferencesProvider = callPreferences;
            MapperProviderFactory getCallSettingsUseCase = new MapperProviderFactory(callPreferences, 1);
            getCallSettingsUseCaseProvider = getCallSettingsUseCase;
            Provider concentrixService = appComponent.concentrixServiceImplProvider;
            Provider preferencesStore = appComponent.preferencesStoreProvider;
            // Registration takes the unscoped service provider together with the cached store.
            CallRegistrationUseCaseFactory callRegistrationUseCase = new CallRegistrationUseCaseFactory(concentrixService, preferencesStore);
            callRegistrationUseCaseProvider = callRegistrationUseCase;
            PreferenceProviderFactory saveCallSettingsUseCase = new PreferenceProviderFactory(callPreferences, 3);
            saveCallSettingsUseCaseProvider = saveCallSettingsUseCase;
            PhoneNumberUtilFactory phoneNumberUtil = PhoneNumberUtilFactory.InstanceHolder.INSTANCE;
            PhoneNumberValidatorFactory phoneNumberValidator = new PhoneNumberValidatorFactory(phoneNumberUtil);
            phoneNumberValidatorProvider = phoneNumberValidator;
            UseCaseProviderFactory validatePhoneNumberUseCase = new UseCaseProviderFactory(phoneNumberValidator, 2);
            validatePhoneNumberUseCaseProvider = validatePhoneNumberUseCase;
            // The formatter shares the single phone-number utility with the validator above.
            PhoneNumberFormatterFactory phoneNumberFormatter = new PhoneNumberFormatterFactory(phoneNumberUtil);
            phoneNumberFormatterProvider = phoneNumberFormatter;
            PreferenceProviderFactory formatPhoneNumberUseCase = new PreferenceProviderFactory(phoneNumberFormatter, 1);
            formatPhoneNumberUseCaseProvider = formatPhoneNumberUseCase;
            Provider<NrsApplication> application = appComponent.applicationProvider;
            // HelperProviderFactory with 3 builds the telephony helper from the application.
            HelperProviderFactory telephonyHelper = new HelperProviderFactory(application, 3);
            telephonyHelperProvider = telephonyHelper;
            Provider<AppPreferences> appPreferences = appComponent.appPreferencesProvider;
            // Call history is stored through app preferences, and both the history use case and
            // the save use case below are built over this repository.
            PreferenceProviderFactory callHistoryRepository = new PreferenceProviderFactory(appPreferences, 0);
            callHistoryRepositoryProvider = callHistoryRepository;
            Provider<AppConfigRepository> appConfigRepository = appComponent.appConfigRepositoryProvider;
            // History also reads the app config repository, so remote configuration feeds the
            // history use case.
            ConfigProviderFactory callHistoryUseCase = new ConfigProviderFactory(callHistoryRepository, appConfigRepository, 1);
            callHistoryUseCaseProvider = callHistoryUseCase;
            // StateProviderFactory with 2 derives relay numbers from the app config repository.
            StateProviderFactory relayNumbersUseCase = new StateProviderFactory(appConfigRepository, 2);
            relayNumbersUseCaseProvider = relayNumbersUseCase;
            AnalyticsProviderFactory saveCallHistoryUseCase = new AnalyticsProviderFactory(callHistoryRepository, 3);
            saveCallHistoryUseCaseProvider = saveCallHistoryUseCase;
            TimeSourceFactory timeSource = TimeSourceFactory.InstanceHolder.INSTANCE;
            Provider analyticsWrapper = appComponent.analyticsWrapperProvider;
            CallViewModelFactory callViewModel;
            // Eleven providers, with the shared time source and analytics wrapper among them. The
            // argument order must match CallViewModelFactory's constructor.
            callViewModel = new CallViewModelFactory(getCallSettingsUseCase, callRegistrationUseCase, saveCallSettingsUseCase, validatePhoneNumberUseCase,
                    formatPhoneNumberUseCase, telephonyHelper, timeSource, callHistoryUseCase, relayNumbersUseCase, saveCallHistoryUseCase, analyticsWrapper);
            callViewModelProvider = callViewModel;
        }

        @Override
        public void inject(Object instance) {
            CallFragment fragment = (CallFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            Map viewModelProviders = DaggerCollections.newLinkedHashMapWithExpectedSize(6);
            viewModelProviders.put(SplashViewModel.class, mainActivitySubcomponent.mainViewModelProvider);
            viewModelProviders.put(RegisterInfoViewModel.class, mainActivitySubcomponent.registerInfoViewModelProvider);
            viewModelProviders.put(ForceUpdateViewModel.class, mainActivitySubcomponent.forceUpdateViewModelProvider);
            viewModelProviders.put(ChatViewModel.class, mainActivitySubcomponent.chatViewModelProvider);
            viewModelProviders.put(MapViewModel.class, mainActivitySubcomponent.mapViewModelProvider);
            // Registered under CallTypeViewModel.class, so the fragment must request that class to
            // get this ViewModel.
            viewModelProviders.put(CallTypeViewModel.class, callViewModelProvider);
            Map readOnlyViewModelProviders = viewModelProviders.isEmpty() ? Collections.emptyMap() : Collections.unmodifiableMap(viewModelProviders);
            fragment.viewModelFactory = new ViewModelFactory(readOnlyViewModelProviders);
            fragment.screenAnalytics = MainActivitySubcomponentImpl.screenAnalytics(mainActivitySubcomponent);
            fragment.userPropertyAnalytics = appComponent.provideStorageHelper();
            // The interactor gets its own, unscoped service instance
            MainActivitySubcomponentImpl activitySubcomponent = mainActivitySubcomponent;
            NrsAppComponent component = activitySubcomponent.appComponent;
            NetworkModule networkModule = component.networkModule;
            // Returns the one cached store. The later get() calls in this method return it too, so
            // the interceptor, both token readers and the user details reader share it.
            PreferencesStore preferencesStore = component.preferencesStoreProvider.get();
            SessionInterceptor sessionInterceptor = new SessionInterceptor(preferencesStore);
            NetworkModule builderModule = component.networkModule;
            OkHostnameVerifier verifier = OkHostnameVerifier.INSTANCE;
            // Throws NullPointerException with this message if the verifier is null.
            Objects.requireNonNull(verifier, "Cannot return null from a non-@Nullable @Provides method");
            // Builds a new API client on every injection from the module, a fresh interceptor and
            // a fresh OkHttp builder. concentrixApiProvider is not used.
            ConcentrixApi concentrixApi = ConcentrixApiFactory.provideConcentrixApi(networkModule, sessionInterceptor, OkHttpBuilderFactory.provideOkHttpBuilder(builderModule, verifier));
            ConcentrixErrorHandler errorHandler = new ConcentrixErrorHandler();
            PreferencesStore serviceStore = component.preferencesStoreProvider.get();
            AuthTokenReader serviceTokenReader = new AuthTokenReader(serviceStore);
            // The header passed here is this literal, not the value of authHeaderProvider, so
            // changes to that provider do not reach this instance.
            ConcentrixServiceImpl concentrixService = new ConcentrixServiceImpl("Basic YOUR_BASIC_AUTH_CREDENTIALS", concentrixApi, errorHandler,
                    serviceTokenReader);
            PreferencesStore tokenStore = activitySubcomponent.appComponent.preferencesStoreProvider.get();
            AuthTokenReader authTokenReader = new AuthTokenReader(tokenStore);
            PreferencesStore detailsStore = activitySubcomponent.appComponent.preferencesStoreProvider.get();
            UserDetailsReader userDetailsReader = new UserDetailsReader(detailsStore);
            // This interactor is separate from the one accountInteractorProvider gives to the
            // splash and profile-menu ViewModels.
            fragment.accountInteractor = new AccountInteractor(concentrixService, authTokenReader, userDetailsReader);
        }
    }

    /**
     * Keeps only the activity subcomponent. The appComponent argument is not stored.
     */
    public static final class RegisterInfoFragmentSubcomponentImpl implements AndroidInjector {
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public RegisterInfoFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, RegisterInfoFragment fragment) {
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public void inject(Object instance) {
            RegisterInfoFragment fragment = (RegisterInfoFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            // Screen analytics come first, then the activity's shared five-entry ViewModel
            // factory.
            fragment.screenAnalytics = MainActivitySubcomponentImpl.screenAnalytics(mainActivitySubcomponent);
            fragment.viewModelFactory = mainActivitySubcomponent.viewModelFactory();
        }
    }

    /**
     * Fills only the dispatcher and the ViewModel factory. Splash gets no screen analytics.
     */
    public static final class SplashFragmentSubcomponentImpl implements AndroidInjector {
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public SplashFragmentSubcomponentImpl(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, SplashFragment fragment) {
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public void inject(Object instance) {
            SplashFragment fragment = (SplashFragment) instance;
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, mainActivitySubcomponent.androidInjector());
            // SplashViewModel comes from the activity's five-entry map through
            // mainViewModelProvider.
            fragment.viewModelFactory = mainActivitySubcomponent.viewModelFactory();
        }
    }

    /**
     * Factory for MapFragment injectors. Each create call builds a new injector tied to this
     * activity subcomponent, and the tag argument is not read.
     */
    public static final class MapFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public MapFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, MapFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any argument other than a MapFragment throws ClassCastException.
            MapFragment fragment = (MapFragment) instance;
            return new MapFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }
    }

    public static final class ChatFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public ChatFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ChatFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            // Any argument other than a ChatFragment throws ClassCastException.
            ChatFragment fragment = (ChatFragment) instance;
            return new ChatFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }
    }

    public static final class DeleteAccountFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public DeleteAccountFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, DeleteAccountFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            DeleteAccountFragment fragment = (DeleteAccountFragment) instance;
            // Passes null as the tag, which the injector's constructor does not read.
            return new DeleteAccountFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment, null);
        }
    }

    public static final class ProfileMenuDialogFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public ProfileMenuDialogFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, ProfileMenuFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            ProfileMenuDialogFragment fragment = (ProfileMenuDialogFragment) instance;
            // Passes null as the tag. A non-ProfileMenuDialogFragment argument throws
            // ClassCastException in the cast above.
            return new ProfileMenuDialogFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment, null);
        }
    }

    public static final class LoginFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public LoginFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, LoginFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            LoginFragment fragment = (LoginFragment) instance;
            // Passes null as the tag. Each login injection builds a new validator and repository
            // provider chain.
            return new LoginFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment, null);
        }
    }

    public static final class CallFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public CallFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, CallFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            CallFragment fragment = (CallFragment) instance;
            // Passes null as the tag. Each call injection rebuilds the whole call provider chain
            // in the constructor.
            return new CallFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment, null);
        }
    }

    public static final class RegisterInfoFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public RegisterInfoFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, RegisterInfoFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            RegisterInfoFragment fragment = (RegisterInfoFragment) instance;
            // Builds an injector that reads only the activity subcomponent.
            return new RegisterInfoFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }
    }

    public static final class SplashFragmentSubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;
        public final MainActivitySubcomponentImpl mainActivitySubcomponent;

        public SplashFragmentSubcomponentFactory(NrsAppComponent appComponent, MainActivitySubcomponentImpl mainActivitySubcomponent, SplashFactoryTag tag) {
            this.appComponent = appComponent;
            this.mainActivitySubcomponent = mainActivitySubcomponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            SplashFragment fragment = (SplashFragment) instance;
            // Builds an injector that reads only the activity subcomponent.
            return new SplashFragmentSubcomponentImpl(appComponent, mainActivitySubcomponent, fragment);
        }
    }

    /**
     * Creates one activity subcomponent per create call. Its constructor wires the full chat, map
     * and session graph, so that cost is paid for each MainActivity instance.
     */
    public static final class MainActivitySubcomponentFactory implements AndroidInjector.Factory {
        public final NrsAppComponent appComponent;

        public MainActivitySubcomponentFactory(NrsAppComponent appComponent, MainActivityFactoryTag tag) {
            this.appComponent = appComponent;
        }

        @Override
        public AndroidInjector create(Object instance) {
            MainActivity activity = (MainActivity) instance;
            // Passes null as the tag, which the subcomponent constructor does not read.
            return new MainActivitySubcomponentImpl(appComponent, activity, null);
        }
    }
}
