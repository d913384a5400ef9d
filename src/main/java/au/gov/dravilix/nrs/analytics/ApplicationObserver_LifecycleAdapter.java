/*
 * Forwards app lifecycle events to an ApplicationObserver: ON_START calls onForeground and ON_STOP
 * calls onBackground. The any-event pass and all other events do nothing.
 */
package au.gov.dravilix.nrs.analytics;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ApplicationObserver_LifecycleAdapter implements GeneratedAdapter {
  public final ApplicationObserver observer;

  public ApplicationObserver_LifecycleAdapter(ApplicationObserver observer) {
    this.observer = observer;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    // With a logger present, each callback runs only if the logger approves that method name for
    // call type 1. With no logger, the callback runs directly.
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onBackground", 1)) {
        observer.onBackground();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("onForeground", 1)) {
        observer.onForeground();
      }
    }
  }
}
