package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncTaskRunner {
    public static final Map<String, AsyncTaskRunner> instances = new HashMap<>();
    /**
     * Runs listeners on the completing thread, so releasing the latch needs no other executor.
     */
    public static final Executor directExecutor = Runnable::run;

    public final ExecutorService executor;
    public final ValueStorage storage;

    public PendingTask<CachedValue> cachedTask = null;

    public AsyncTaskRunner(ExecutorService executor, ValueStorage storage) {
        this.executor = executor;
        this.storage = storage;
        this.cachedTask = null;
    }

    /**
     * Await the completion of a Task.
     *
     * @param task the Task that can be queried.
     * @param <TResult> the return type of the result of the Task.
     * @return the result of the Task.
     * @throws ExecutionException if the task did not succeed
     * @throws TimeoutException if the task did not complete in time
     */
    public static <TResult> TResult awaitTask(
            PendingTask<TResult> task, long timeout, TimeUnit timeUnit)
            throws ExecutionException, InterruptedException, TimeoutException {
        // One listener covers success, failure and cancellation; whichever fires first releases
        // the latch.
        AwaitListener awaitListener = new AwaitListener();
        task.addOnSuccessListener(directExecutor, awaitListener);
        task.addOnFailureListener(directExecutor, awaitListener);
        task.addOnCanceledListener(directExecutor, awaitListener);
        // A false result means the timeout passed before any outcome; interruption propagates as
        // InterruptedException.
        if (!awaitListener.latch.await(timeout, timeUnit)) {
            throw new TimeoutException("Task await timed out.");
        }
        // A cancelled task is not successful, so it also ends in ExecutionException.
        if (task.isSuccessful()) {
            return task.getResult();
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    /**
     * Synchronized so concurrent callers share one load; a pending or successful task is reused,
     * and only a failed completion starts a new load.
     */
    public synchronized PendingTask<CachedValue> getTask() {
        if (cachedTask == null || (cachedTask.isComplete() && !cachedTask.isSuccessful())) {
            cachedTask =
                    TaskUtils.call(
                            executor,
                            new StorageCallable(storage));
        }
        return cachedTask;
    }

    public PendingTask<CachedValue> fetchAndCache(CachedValue userProperties) {
        // The continuation runs only after the first step succeeds, on the same executor.
        return TaskUtils.call(
                executor,
                new ValueCallable(this, userProperties, 1))
                .onSuccessTask(
                        executor,
                        new TaskContinuation(this, true, userProperties));
    }

    public static class AwaitListener<TResult> implements SuccessListener<TResult>, FailureListener, CancelListener {
        public final CountDownLatch latch = new CountDownLatch(1);

        @Override
        public void onSuccess(TResult result) {
            latch.countDown();
        }

        @Override
        public void onFailure(Exception e) {
            latch.countDown();
        }

        @Override
        public void onCanceled() {
            latch.countDown();
        }
    }
}
