package unnamed;

/**
 * Adds to ok0 a single accessor, b(), returning nk0.
 */
public interface pk0 extends ok0 {
    nk0 b();
}
