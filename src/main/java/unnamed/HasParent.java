package unnamed;

/**
 * Expression node that exposes its enclosing expression through getParent.
 */
public interface HasParent extends ScriptExpression {

    ScriptExpression getParent();

}
