package unnamed;

/**
 * The app's lambda classes' base, as Kotlin's Lambda: it holds the function's arity. It is a plain class
 * because Lambda&lt;Object&gt; would clash with the Invocable&lt;P, R&gt; its subclasses implement.
 */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
