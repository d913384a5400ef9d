// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), which reports to Google's hosts.
// It writes each call to the log (tag "Analytics", one line each) and sends nothing anywhere:
//   event NAME {key=value, ...}   userProperty NAME=VALUE   userId ID   screen NAME
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.StringJoiner;
import java.util.TreeSet;

public final class FirebaseAnalytics {
    static final String TAG = "Analytics";
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    /**
     * Names and keys go unchecked here. Firebase rejects invalid or reserved event names and logs
     * an error instead of the event.
     */
    public void logEvent(String name, Bundle params) {
        StringJoiner text = new StringJoiner(", ", "{", "}");
        if (params != null) {
            for (String key : new TreeSet<>(params.keySet())) {
                text.add(key + "=" + params.get(key));
            }
        }
        Log.i(TAG, "event " + name + " " + text);
    }

    public void setUserProperty(String name, String value) {
        Log.i(TAG, "userProperty " + name + "=" + value);
    }

    public void setUserId(String id) {
        Log.i(TAG, "userId " + id);
    }

    /**
     * The activity and screenClassOverride are ignored; only the name is logged.
     */
    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        Log.i(TAG, "screen " + screenName);
    }
}
