// Stand-in for the New Relic agent's TraceFieldInterface (com.newrelic.agent.android.api.v2), which its build
// plugin adds to instrumented classes so the agent can hand them their trace.
package com.newrelic.agent.android.api.v2;

import com.newrelic.agent.android.tracing.Trace;

public interface TraceFieldInterface {
    void _nr_setTrace(Trace trace);
}
