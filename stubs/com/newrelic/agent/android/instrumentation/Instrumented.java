// Stand-in for the New Relic agent's @Instrumented marker (com.newrelic.agent.android.instrumentation), which
// its build plugin puts on the classes it has instrumented.
package com.newrelic.agent.android.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
