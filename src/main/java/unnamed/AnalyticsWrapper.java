/*
 * Turns each AnalyticsEvent into a Bundle and logs it through FirebaseAnalytics.logEvent, one call
 * per event.
 */
package unnamed;

import android.os.Bundle;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends each event to Firebase Analytics under its name, with its parameters: whole numbers as
 * longs, any other value as its text.
 */
public final class AnalyticsWrapper implements EventAnalytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public AnalyticsWrapper(FirebaseAnalytics firebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void track(AnalyticsEvent event) {
        Bundle params = new Bundle();
        for (AnalyticsEvent.Companion.Parameter parameter : event.getParams()) {
            Object value = parameter.getValue();
            // Only Integer and Long go in as numbers. A Short 3 or a Double 2.5 is sent as the
            // text "3" or "2.5".
            if (value instanceof Integer || value instanceof Long) {
                // A repeated parameter name overwrites the earlier value in the bundle.
                params.putLong(parameter.getName(), ((Number) value).longValue());
            } else {
                params.putString(parameter.getName(), value.toString());
            }
        }
        firebaseAnalytics.logEvent(event.getName(), params);
    }
}
