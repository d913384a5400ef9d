/*
 * Tells Firebase Analytics which screen the held activity shows, passing the screen's name on each
 * set call.
 */
package unnamed;

import android.app.Activity;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsScreen;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Reports the screen shown in the activity to Firebase Analytics by the screen's name.
 */
public final class ScreenAnalytics implements au.gov.dravilix.nrs.domain.analytics.ScreenAnalytics {
    public final Activity activity;
    public final FirebaseAnalytics firebaseAnalytics;

    public ScreenAnalytics(Activity activity, FirebaseAnalytics firebaseAnalytics) {
        this.activity = activity;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    @Override
    public void set(AnalyticsScreen screen) {
        // A null screen class leaves Firebase Analytics to use the activity's class name.
        firebaseAnalytics.setCurrentScreen(activity, screen.getName(), null);
    }
}
