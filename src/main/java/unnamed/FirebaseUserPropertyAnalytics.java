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
        MeasurementClient client = firebaseAnalytics.a;
        Objects.requireNonNull(client);
        SetUserPropertyTask task = new SetUserPropertyTask(client, null, name, value, false);
        // The write runs on the client's executor, so set returns before the property is applied.
        client.executor.execute(task);
    }

    @Override
    public final void set(String userId) {
        w03.g(userId, "userId");
        MeasurementClient client = this.firebaseAnalytics.a;
        Objects.requireNonNull(client);
        SetUserIdTask task = new SetUserIdTask(client, userId, 0);
        // Like the property write, this is queued and may run after set returns.
        client.executor.execute(task);
    }
}
