/*
 * Holds one FirebaseCrashlytics; each set call replaces the id given before, since setUserId keeps
 * only the latest value.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.analytics.CrashAnalytics;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Gives Crashlytics the id that its crash reports carry.
 */
public final class CrashlyticsAnalytics implements CrashAnalytics {
    public final FirebaseCrashlytics crashlytics;

    public CrashlyticsAnalytics(FirebaseCrashlytics crashlytics) {
        this.crashlytics = crashlytics;
    }

    @Override
    public void set(String value) {
        crashlytics.setUserId(value);
    }
}
