/*
 * The three getters share one cache. Each calls configuration(), which reads the current remote
 * string and parses it only when it differs from the string parsed last time. parsedValue and
 * configuration always change together under the object's lock, so concurrent callers see a
 * matching pair.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.configuration.Chat;
import au.gov.dravilix.nrs.domain.configuration.Configuration;
import au.gov.dravilix.nrs.domain.configuration.RemoteAppConfiguration;
import au.gov.dravilix.nrs.domain.configuration.SurveyNotificationAlert;
import au.gov.dravilix.nrs.domain.configuration.Version;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/**
 * The app's configuration: the remote config value "configuration", a JSON document that
 * ConfigDataSource parses. It is parsed again when the active value changes, so what a fetch
 * activates shows at once. A value that is missing or does not parse gives nulls, and the callers
 * fall back: RemoteChatConfiguration to its built-in campaigns, the update check to no forced
 * update, the call screen to no survey.
 */
public final class AppConfigRepository implements RemoteAppConfiguration {
    public static final String CONFIGURATION_KEY = "configuration";
    public final FirebaseRemoteConfig remoteConfig;
    public final ConfigDataSource configDataSource;
    private String parsedValue;
    private Configuration configuration;

    public AppConfigRepository(FirebaseRemoteConfig remoteConfig, ConfigDataSource configDataSource) {
        this.remoteConfig = remoteConfig;
        this.configDataSource = configDataSource;
    }

    /**
     * On the first call parsedValue is null, so the string is parsed. After that, an unchanged
     * string returns the cached result without parsing again, even when that result is a null from
     * a failed parse.
     */
    private synchronized Configuration configuration() {
        String value = remoteConfig.getString(CONFIGURATION_KEY);
        if (!value.equals(parsedValue)) {
            parsedValue = value;
            configuration = configDataSource.parse(value);
        }
        return configuration;
    }

    @Override
    public Chat getChat() {
        Configuration configuration = configuration();
        // Returns null when either the configuration or its relays section is missing.
        return configuration == null || configuration.getRelays() == null ? null : configuration.getRelays().getChat();
    }

    @Override
    public Version getMinimumVersion() {
        Configuration configuration = configuration();
        // Returns the parsed minimum as it stands, or null when nothing parsed.
        return configuration == null ? null : configuration.getMinimumVersion();
    }

    @Override
    public SurveyNotificationAlert getSurveyNotificationAlert() {
        Configuration configuration = configuration();
        return configuration == null ? null : configuration.getSurveyNotificationAlert();
    }
}
