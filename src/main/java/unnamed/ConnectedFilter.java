package unnamed;

public final class ConnectedFilter extends LambdaBase implements Invocable {
  /**
   * Returns true only for a FunctionExpression whose r() is non-null and whose E() is false;
   * anything else, including null, gives false.
   */
  public final boolean accepts(ScriptExpression expr) {
    FunctionExpression local = (FunctionExpression) (!(expr instanceof FunctionExpression) ? null : expr);
    if (local != null
        && local.r() != null
        && !local.E()) {
      return true;
    } else {
      return false;
    }
  }

  @Override
  public Object invoke(Object expr) {
    return accepts((ScriptExpression) expr);
  }

  /**
   * A shared instance, since the filter holds no state.
   */
  public static final ConnectedFilter INSTANCE = new ConnectedFilter();
  public ConnectedFilter() {
    super(1);
  }
}
