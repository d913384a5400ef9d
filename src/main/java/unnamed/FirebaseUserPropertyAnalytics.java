/*
 * Adapts PropertyAnalytics onto a FirebaseAnalytics instance. One set overload forwards a
 * property's name and value as a Firebase user property, and the other forwards a string as the
 * Firebase user id.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsUserProperty;
import au.gov.dravilix.nrs.domain.analytics.PropertyAnalytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseUserPropertyAnalytics implements PropertyAnalytics {
    public final FirebaseAnalytics firebaseAnalytics;

    public FirebaseUserPropertyAnalytics(FirebaseAnalytics firebaseAnalytics) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public final void set(AnalyticsUserProperty userProperty) {
        Intrinsics.checkNotNullParameter(userProperty, "userProperty");
        FirebaseAnalytics firebaseAnalytics = this.firebaseAnalytics;
        // The name and value are read from the property as they are and passed straight on.
        String name = userProperty.getName();
        String value = userProperty.getValue();
        firebaseAnalytics.setUserProperty(name, value);
    }

    @Override
    public final void set(String userId) {
        // A null userId throws here and never reaches Firebase.
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.firebaseAnalytics.setUserId(userId);
    }
}
