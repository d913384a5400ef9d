package unnamed;

public abstract class ResumableCoroutine<T>
  extends CoroutineJob
  implements Continuation<T>, ContextScope {
  public final CoroutineContext context;

  public ResumableCoroutine(final CoroutineContext context, final boolean initParentJob, final boolean active) {
    super(active);
    if (initParentJob) {
      this.initParentJob(context.get(JobHandle.Key.INSTANCE));
    }
    this.context = context.plus(this);
  }

  @Override
  public String getDebugString() {
    return super.getDebugString();
  }

  @Override
  public final void onCompletionValue(final Object completed) {
    if (completed instanceof ExceptionalCompletion) {
      final ExceptionalCompletion completedExceptionally = (ExceptionalCompletion) completed;
      final Throwable cause = completedExceptionally.cause;
      completedExceptionally.isHandled();
    }
  }

  public void onResumeValue(final Object resumed) {
    this.afterCompletion(resumed);
  }

  @Override
  public boolean isCancelled() {
    return super.isCancelled();
  }

  @Override
  public final CoroutineContext getContext() {
    return this.context;
  }

  @Override
  public String cancellationMessage() {
    return Objects2.stringPlus(this.getClass().getSimpleName(), " was cancelled");
  }

  @Override
  public final void resumeWith(final Object result) {
    final Object makeCompletingOnce$kotlinx_coroutines_core = this.makeCompletingOnce(CompletionStates.toState(result, null));
    if (makeCompletingOnce$kotlinx_coroutines_core == JobStates.COMPLETING_WAITING_CHILDREN) {
      return;
    }
    this.onResumeValue(makeCompletingOnce$kotlinx_coroutines_core);
  }

  @Override
  public CoroutineContext getContextCopy() {
    return this.context;
  }

  @Override
  public final void handleException(final Throwable exception) {
    ExceptionHandlers.handleCoroutineException(this.context, exception);
  }
}
