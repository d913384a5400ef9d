/*
 * Turns process lifecycle changes into analytics events: ON_STOP is tracked as a background event
 * and ON_START as a foreground event, through the EventAnalytics instance passed in.
 */
package au.gov.dravilix.nrs.analytics

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import au.gov.dravilix.nrs.domain.analytics.AnalyticsEvent
import au.gov.dravilix.nrs.domain.analytics.EventAnalytics

internal class ApplicationObserver(private val eventAnalytics: EventAnalytics) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        eventAnalytics.track(AnalyticsEvent.AppBackground)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        eventAnalytics.track(AnalyticsEvent.AppForeground)
    }
}
