package unnamed;

import io.reactivex.Scheduler;

/** An RxJava scheduler that hands its work to the one it wraps. */
public class ws1 extends Scheduler {
    private final Scheduler scheduler;

    public ws1(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
