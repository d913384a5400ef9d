// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), whose server can't be had here.
// It serves the parameters of one JSON file: the app's asset remote_config.json (its shipped defaults), or the
// file that the system property nrs.remoteConfig names. The file is an object whose members are the parameters;
// a member that is an object is served as its JSON text. fetchAndActivate() reads the file and makes its
// parameters the active ones; if the file can't be read or parsed the task fails and the active values stay.
// Before the first activation every parameter reads "", as Firebase serves a key it doesn't have.
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String SOURCE_PROPERTY = "nrs.remoteConfig";
    public static final String DEFAULTS_ASSET = "remote_config.json";
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private volatile Map<String, String> active = Collections.emptyMap();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Settings only feed the fetch log line; unlike Firebase, nothing throttles fetches by the
     * minimum interval or applies the timeout.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /**
     * Reads the file on the calling thread and returns an already finished task, where Firebase
     * fetches asynchronously over the network.
     */
    public Task<Boolean> fetchAndActivate() {
        String path = System.getProperty(SOURCE_PROPERTY);
        Map<String, String> fetched = new HashMap<>();
        try (InputStream in = path != null ? new FileInputStream(path)
                : ActivityThread.currentApplication().getAssets().open(DEFAULTS_ASSET)) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                fetched.put(key, json.get(key).toString());
            }
        } catch (IOException | JSONException e) {
            Log.w("RemoteConfig", "fetch failed: " + e);
            return Tasks.forException(e);
        }
        Log.i("RemoteConfig", "fetched " + fetched.keySet() + " from " + (path != null ? path : "asset " + DEFAULTS_ASSET)
                + " (minimum fetch interval " + settings.minimumFetchIntervalInSeconds + " s, timeout "
                + settings.fetchTimeoutInSeconds + " s)");
        boolean changed = !fetched.equals(active);
        active = fetched;
        return Tasks.forResult(changed);
    }

    public String getString(String key) {
        String value = active.get(key);
        return value != null ? value : "";
    }
}
