/*
 * Forwards any launch of this activity to MainActivity and then closes itself, reusing the intent
 * it was started with. The forward runs between TraceMachine enter and exit calls in onCreate, and
 * onStart and onStop report the activity's visibility to ApplicationStateMonitor.
 */
package au.gov.dravilix.nrs.ui.main

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class DeepLinkActivity : Activity(), TraceFieldInterface {

    // Required by TraceFieldInterface; the trace is not used here.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("DeepLinkActivity")
        TraceMachine.enterMethod(null, "DeepLinkActivity#onCreate", null)
        // The received intent is modified in place, so its data and extras reach MainActivity;
        // NEW_TASK with CLEAR_TASK clears the existing task before MainActivity starts.
        intent.apply{
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            component = ComponentName(applicationContext, MainActivity::class.java.name)
        }
        startActivity(intent)
        // Finishing during onCreate closes this activity before it is ever shown.
        finish()
        super.onCreate(savedInstanceState)
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
