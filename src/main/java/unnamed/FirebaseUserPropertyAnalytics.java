package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty;
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

/**
 * Sends user properties and the user ID to Firebase Analytics.
 */
public final class FirebaseUserPropertyAnalytics implements PropertyAnalytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseUserPropertyAnalytics(FirebaseAnalytics firebaseAnalytics) {
        w03.g(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void set(AnalyticsUserProperty userProperty) {
        w03.g(userProperty, "userProperty");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        String name = userProperty.getName();
        String value = userProperty.getValue();
        firebaseAnalytics.setUserProperty(name, value);
    }

    @Override
    public final void set(String userId) {
        w03.g(userId, "userId");
        this.firebaseAnalytics.setUserId(userId);
    }
}
