/*
 * Parses configuration JSON with a private Gson that reads Version values from strings through
 * toVersion; parse catches every RuntimeException, so callers only have to handle a null result.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;
import au.gov.dravilix.nrs.domain.configuration.Configuration;
import au.gov.dravilix.nrs.domain.configuration.RemoteAppConfigurationKt;
import au.gov.dravilix.nrs.domain.configuration.Version;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializer;

/**
 * Parses the remote configuration's JSON into Configuration; minimumVersion is written "x.y.z".
 * Text that does not parse tracks ConfigurationParsingFailed and gives null. An empty value (none
 * activated yet) gives null too, without tracking.
 */
public final class ConfigDataSource {
    public final Gson jsonConverter;
    public final EventAnalytics analytics;

    public ConfigDataSource(Gson jsonConverter, EventAnalytics analytics) {
        // newBuilder leaves the injected Gson untouched, so only this instance knows the Version
        // adapter; a Version not written as a JSON string can make getAsString throw.
        this.jsonConverter = jsonConverter.newBuilder()
                .registerTypeAdapter(Version.class, (JsonDeserializer<Version>) (json, type, context) ->
                        RemoteAppConfigurationKt.toVersion(json.getAsString()))
                .create();
        this.analytics = analytics;
    }

    public Configuration parse(String json) {
        try {
            return jsonConverter.fromJson(json, Configuration.class);
        } catch (RuntimeException e) {
            analytics.track(AnalyticsEvent.ConfigurationParsingFailed.INSTANCE);
            return null;
        }
    }
}
