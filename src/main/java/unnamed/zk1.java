package unnamed;

/** A factory of the dependency graph, as the generated factories implement it. */
public interface zk1<T> extends Factory<T> {
}
