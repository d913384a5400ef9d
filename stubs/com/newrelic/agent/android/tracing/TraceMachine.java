// Stand-in for the New Relic agent's TraceMachine (com.newrelic.agent.android.tracing), which times the
// methods its build plugin instruments and reports them to New Relic's hosts. It writes each trace, method
// entry and exit to the log (tag "NewRelic").
package com.newrelic.agent.android.tracing;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;

public final class TraceMachine {
    private static final ThreadLocal<Deque<String>> METHODS = ThreadLocal.withInitial(ArrayDeque::new);

    private TraceMachine() {
    }

    public static void startTracing(String name) {
        Log.i("NewRelic", "trace " + name);
    }

    public static void enterMethod(Trace trace, String name, ArrayList<String> annotationParams) {
        METHODS.get().push(name);
        Log.i("NewRelic", "enter " + name);
    }

    public static void exitMethod() {
        Log.i("NewRelic", "exit " + METHODS.get().poll());
    }
}
