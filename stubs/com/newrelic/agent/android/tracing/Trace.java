// Stand-in for the New Relic agent's method trace (com.newrelic.agent.android.tracing.Trace): the app only
// passes it around (TraceFieldInterface, TraceMachine.enterMethod), so it holds nothing.
package com.newrelic.agent.android.tracing;

public class Trace {
}
