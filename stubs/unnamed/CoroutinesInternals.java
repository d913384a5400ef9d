// Stand-ins for kotlinx.coroutines internals that the code in unnamed/ extends or reads: a collector's slot of a
// shared flow and the flow's state it is allocated from (RangeOperator), and the coroutines that AppUtils' launch
// and withContext build, on the served AbstractCoroutine and ScopeCoroutine.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.CopyableThreadContextElement;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.CancellableKt;

/** A collector's slot: taken with accept, given back with process, which returns the collectors to resume. */
abstract class Operator {
    abstract boolean accept(Object flow);

    abstract Subscriber[] process(Object flow);
}

/** A suspended collector. */
interface Subscriber<T> extends kotlin.coroutines.Continuation<T> {
}

/** What a suspended collector is resumed with. */
interface Signal {
}

/** The shared flow's buffer state the slots read: where it starts (offset) and the lowest collector index (limit). */
abstract class Chunk {
    long offset;
    long limit;

    /** Moves the lowest collector index on from the given one; returns the collectors to resume. */
    abstract Subscriber[] subscribersFrom(long oldIndex);
}

/** A coroutine's block: a suspend function of a receiver. */
interface BlockFunction extends Function2<Object, Object, Object> {
}

/** The unboxed CoroutineStart values: 1 default, 2 lazy, 3 atomic, 4 undispatched. */
final class StartModes {
    private StartModes() {
    }

    static void validate(int start) {
        if (start < 1 || start > 4) {
            throw new IllegalArgumentException("No CoroutineStart for " + start);
        }
    }

    static int ordinal(int start) {
        return start - 1;
    }
}

final class CoroutineContexts {
    private CoroutineContexts() {
    }

    /** Whether the context has elements that are copied into the coroutines started in it. */
    static boolean isPreserving(CoroutineContext context) {
        return context.fold(false, (found, element) -> found || element instanceof CopyableThreadContextElement);
    }
}

/** A coroutine that keeps its context in a field. */
abstract class BaseCoroutine extends AbstractCoroutine<Object> {
    final CoroutineContext context;

    BaseCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
        this.context = getContext();
    }
}

/** A launched coroutine: a failure no parent takes goes to the context's exception handler. */
class StandaloneJob extends BaseCoroutine {
    StandaloneJob(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}

/** A launched coroutine that runs its block when it is first started. */
final class LazyJob extends StandaloneJob {
    private final Continuation<Unit> continuation;

    LazyJob(CoroutineContext parentContext, Function2<Object, Object, Object> block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        CancellableKt.startCoroutineCancellable(continuation, this);
    }
}

/** A coroutine run in its caller's scope: it completes into the caller's continuation. */
class RunContinuation<T> extends ScopeCoroutine<T> {
    RunContinuation(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }

    /** Completes with the state unless children still run; returns the state reached. */
    Object tryResume(Object state) {
        return makeCompletingOnce$kotlinx_coroutines_core(state);
    }
}

/** A scope coroutine run in the caller's thread, undispatched. */
final class ScopedContinuation<T> extends RunContinuation<T> {
    ScopedContinuation(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }
}

/**
 * A scope coroutine on another dispatcher: its result is taken at once if it is ready, else it resumes the caller
 * through the caller's dispatcher.
 */
final class DispatchedContinuation<T> extends RunContinuation<T> {
    private static final int UNDECIDED = 0;
    private static final int SUSPENDED = 1;
    private static final int RESUMED = 2;
    private final AtomicInteger decision = new AtomicInteger(UNDECIDED);

    DispatchedContinuation(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }

    @Override
    protected void afterCompletion(Object state) {
        afterResume(state);
    }

    @Override
    protected void afterResume(Object state) {
        if (decision.compareAndSet(UNDECIDED, RESUMED)) {
            return;
        }
        // Resumes the caller with plain resumeWith on the intercepted continuation, where
        // kotlinx.coroutines' DispatchedCoroutine uses resumeCancellableWith, which also checks
        // the caller's job for cancellation.
        IntrinsicsKt.intercepted(uCont).resumeWith(CompletionStateKt.recoverResult(state, uCont));
    }

    /** The result if the block has finished, else COROUTINE_SUSPENDED. */
    Object takeResult() {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return IntrinsicsKt.getCOROUTINE_SUSPENDED();
        }
        Object state = JobSupportKt.unboxState(getState$kotlinx_coroutines_core());
        if (state instanceof CompletedExceptionally) {
            throw DispatchedContinuation.<RuntimeException>rethrow(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable cause) throws E {
        throw (E) cause;
    }
}
