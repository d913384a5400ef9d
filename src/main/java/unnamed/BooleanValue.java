/*
 * Wraps one boolean as a script value: it counts as 1.0 or 0.0 for arithmetic, prints as "true" or
 * "false", compares by value, and answers only a toString call.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Boolean value. */
public final class BooleanValue implements ScriptValue {
  public final boolean value;

  public BooleanValue(Boolean value) {
    // A null Boolean becomes false instead of failing on unboxing.
    this.value = value == null ? false : value.booleanValue();
  }

  @Override
  public final ScriptValue copy() {
    return new BooleanValue(value);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    if (!(obj instanceof BooleanValue)) {
      return false;
    }

    BooleanValue that = (BooleanValue) obj;
    return this.value == that.value;
  }

  @Override
  public final Double toNumber() {
    // true gives 1.0 and false gives 0.0.
    return value == true ? 1.0 : 0.0;
  }

  @Override
  public final Boolean toBoolean() {
    return value;
  }

  @Override
  public final String asString() {
    return Boolean.toString(value);
  }

  @Override
  public final int hashCode() {
    return Boolean.valueOf(value).hashCode();
  }

  @Override
  public final Iterator iterator() {
    return null;
  }

  @Override
  public final ScriptValue call(String name, ScriptContext context, List args) {
    if ("toString".equals(name)) {
      return new StringValue(Boolean.toString(value));
    }

    // Any other name fails, e.g. calling foo on true throws "true.foo is not a function."
    throw new IllegalArgumentException(String.format("%s.%s is not a function.", Boolean.toString(value), name));
  }

  @Override
  public final String toString() {
    return String.valueOf(this.value);
  }
}
