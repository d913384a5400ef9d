// Stand-in for the New Relic agent's ApplicationStateMonitor (com.newrelic.agent.android.background), which
// counts started activities to tell when the app goes to the background. It keeps the count and writes each
// change to the log (tag "NewRelic").
package com.newrelic.agent.android.background;

import android.util.Log;

public final class ApplicationStateMonitor {
    private static final ApplicationStateMonitor INSTANCE = new ApplicationStateMonitor();
    private int started;

    private ApplicationStateMonitor() {
    }

    public static ApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void activityStarted() {
        started++;
        Log.i("NewRelic", "activityStarted (" + started + " started)");
    }

    public synchronized void activityStopped() {
        started = Math.max(0, started - 1);
        Log.i("NewRelic", started == 0 ? "activityStopped (background)" : "activityStopped (" + started + " started)");
    }
}
