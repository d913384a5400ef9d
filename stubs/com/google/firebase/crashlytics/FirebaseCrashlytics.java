// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which reports to Google's hosts.
// It writes the user id that crash reports would carry to the log (tag "Analytics": crashUserId ID).
package com.google.firebase.crashlytics;

import android.util.Log;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(String id) {
        Log.i("Analytics", "crashUserId " + id);
    }
}
