/*
 * Pairs a name with a value fixed at construction; getValue returns that same object.
 */
package unnamed;

/** Constant name-value pair. */
public final class ConstantValue extends NamedBase implements NamedValue {
  /** Value. */
  public final Object value;

  public ConstantValue(ScriptName name, Object value) {
    super(name);
    this.value = value;
  }

  @Override
  public final Object getValue() {
    return value;
  }
}
