/*
 * A mutable box: code that holds it reads whatever value was assigned last.
 */
package unnamed;

/** A value that a state update reads when it runs, not when it is built (Kotlin's Ref.ObjectRef). */
public final class ValueHolder<T> {
    public T value;
}
