// Stand-in for the New Relic Android agent (com.newrelic.agent.android), which reports to New Relic's hosts.
// Starting it writes the start to the log (tag "NewRelic"); nothing leaves the machine.
package com.newrelic.agent.android;

import android.content.Context;
import android.util.Log;

public final class NewRelic {
    private final String applicationToken;

    private NewRelic(String applicationToken) {
        this.applicationToken = applicationToken;
    }

    public static NewRelic withApplicationToken(String applicationToken) {
        return new NewRelic(applicationToken);
    }

    public void start(Context context) {
        Log.i("NewRelic", "start " + context.getPackageName() + " token " + applicationToken);
    }
}
