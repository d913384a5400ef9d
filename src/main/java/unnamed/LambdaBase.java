package unnamed;

import kotlin.jvm.internal.Lambda;

/**
 * The app's lambda classes' base: Kotlin's Lambda, holding the function's arity. Raw, like the raw
 * Invocable the subclasses implement (a class may not inherit kotlin.Function twice, raw and typed).
 */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
