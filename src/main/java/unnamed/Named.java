package unnamed;

/**
 * Anything that carries a ScriptName; NamedValue adds a value to it.
 */
public interface Named {
  /**
   * Get name.
   */
  ScriptName getName();
}
