package unnamed;

/** Name-value pair. */
public interface NamedValue extends Named {
  /**
   * Get value.
   */
  Object getValue();
}
