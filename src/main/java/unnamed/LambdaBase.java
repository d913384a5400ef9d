package unnamed;

import kotlin.jvm.internal.Lambda;

/** The app's lambda classes' base: Kotlin's Lambda, holding the function's arity. */
public abstract class LambdaBase extends Lambda<Object> {
    public LambdaBase(int arity) {
        super(arity);
    }
}
