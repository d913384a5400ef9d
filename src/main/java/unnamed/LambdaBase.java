package unnamed;

import kotlin.jvm.internal.Lambda;

/** The app's lambda classes' base: Kotlin's Lambda, holding the function's arity. */
@SuppressWarnings("rawtypes")
public abstract class LambdaBase extends Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
