package unnamed;

/** An unscoped provider of the dependency graph (Dagger's dagger.internal.Factory). */
public interface Factory<T> extends Provider2<T>, dagger.internal.Factory<T> {
}
