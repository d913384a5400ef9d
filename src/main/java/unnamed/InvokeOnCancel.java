package unnamed;

/**
 * Cancellation handler that passes the cancel cause to a wrapped function.
 */
public final class InvokeOnCancel
  extends CancellationHandler {
  public final Invocable<Throwable, UnitResult> handler;

  public InvokeOnCancel(Invocable<? super Throwable, UnitResult> handler) {
    // Calling with a Throwable stays valid, because the handler accepts Throwable or a supertype.
    this.handler = (Invocable<Throwable, UnitResult>) handler;
  }

  @Override
  public void onCancel(Throwable throwable) {
    this.handler.invoke(throwable);
  }

  /**
   * Generic entry point. A non-Throwable argument throws ClassCastException.
   */
  @Override
  public Object invoke(Object o) {
    onCancel((Throwable) o);
    return UnitResult.INSTANCE;
  }

  /**
   * Debug text gives the handler's class name and this object's hex address.
   */
  @Override
  public String toString() {
    return StringBuilders.of("InvokeOnCancel[")
        .append(DebugStrings.classSimpleName(this.handler))
        .append('@')
        .append(DebugStrings.hexAddress(this))
        .append(']')
        .toString();
  }
}
