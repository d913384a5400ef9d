/*
 * Listens for the remote config task and tracks one analytics event when the task fails; a task
 * that succeeds does nothing here.
 */
package unnamed;

import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent;
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Tracks ConfigurationDownloadFailed when the remote config's fetch and activate fails. The app
 * then goes on with the values it had.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    public final EventAnalytics eventAnalytics;

    public RemoteConfigCompleteListener(EventAnalytics eventAnalytics) {
        this.eventAnalytics = eventAnalytics;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // Only failure counts: a successful task whose Boolean result is false, meaning nothing
        // new was activated, is not tracked.
        if (!task.isSuccessful()) {
            eventAnalytics.track(AnalyticsEvent.ConfigurationDownloadFailed.INSTANCE);
        }
    }
}
