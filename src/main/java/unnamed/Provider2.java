package unnamed;

/** A provider of the dependency graph (javax.inject.Provider). */
public interface Provider2<T> extends javax.inject.Provider<T> {
}
