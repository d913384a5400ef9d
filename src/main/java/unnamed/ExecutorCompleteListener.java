package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCompleteListener implements TaskCallback {
    public final Executor executor;
    public final CompleteListener listener;
    public final Object lock = new Object();

    public ExecutorCompleteListener(Executor executor, CompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(CompletedTask task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        // Notification runs on the given executor, not on the completing thread; with a null
        // listener nothing is scheduled.
        executor.execute(new NotifyRunnable(this, task, 5));
    }
}
