package unnamed;

import java.util.Set;

/** Looks up instances, providers and deferred values by class. */
public interface ObjectProvider {
    /** Returns an instance for the given class. */
    <T> T get(Class<T> type);

    /** Returns the set of instances bound to the given class. */
    <T> Set<T> getSet(Class<T> type);

    /** Returns a provider for the given class. */
    <T> InstanceProvider<T> getProvider(Class<T> type);

    /** Returns a provider for the set of instances bound to the given class. */
    <T> InstanceProvider<Set<T>> getSetProvider(Class<T> type);

    /** Returns a deferred value for the given class. */
    <T> DeferredInstance<T> getDeferred(Class<T> type);
}
