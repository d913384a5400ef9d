package unnamed;

public final class ScriptRuntime {
  public final GlobalScope globalScope;
  public final ScriptContext childScope;
  public final ScriptContext rootScope;
  public final ModuleRegistry moduleRegistry;

  /**
   * The root scope holds require, backed by the module registry where internal.platform is
   * preregistered, and runtime.counter, which starts at 0.
   */
  public ScriptRuntime() {
    globalScope = new GlobalScope();
    rootScope = new ScriptContext(null, globalScope);
    childScope = rootScope.createChild();

    moduleRegistry = new ModuleRegistry();
    rootScope.setVariable("require", new RequireFunction(moduleRegistry));

    DefaultIntegerCallable defaultInteger = DefaultIntegerCallable.INSTANCE;
    moduleRegistry.modules.put("internal.platform", defaultInteger);
    rootScope.setVariable("runtime.counter", new NumberValue(0.0));
  }

  /**
   * Returns the last statement's result, or DEFAULT_VALUE for no statements. Pending and callable
   * results are resolved in the given scope.
   */
  public ScriptValue execute(ScriptContext scope, Statement... statements) {
    ScriptValue result = ScriptValue.DEFAULT_VALUE;
    for (Statement statement : statements) {
      result = StatementConverter.convert(statement);
      ScopeChecks.check(rootScope);
      if (result instanceof PendingValue || result instanceof CallableValue) {
        result = globalScope.resolve(scope, result);
      }
    }
    return result;
  }
}
