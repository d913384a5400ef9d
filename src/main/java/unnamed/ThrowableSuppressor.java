/*
 * Looks up Throwable.addSuppressed(Throwable) once, in the nested holder's static initializer, and
 * invokes it reflectively; when the lookup finds nothing, addSuppressed does nothing. Anything
 * thrown by the reflective call is rethrown without being declared. The class also supplies a
 * FallbackRandom as its default random source.
 */
package unnamed;

import java.lang.reflect.Method;
import kotlin.jvm.internal.Intrinsics;

// Calls Throwable.addSuppressed through reflection when the method exists
public class ThrowableSuppressor {

  public void addSuppressed(Throwable throwable, Throwable exception) {
    try {
      Method method = suppressed_methods.addSuppressedMethod;
      // A null method, meaning none matched, makes the call a silent no-op.
      if (method != null) {
        method.invoke(throwable, exception);
      }
    } catch (Throwable thrown) {
      // Method.invoke wraps a thrown exception in InvocationTargetException, and that wrapper is
      // rethrown as it is, without being declared.
      throw sneakyThrow(thrown);
    }
  }

  public kotlin.random.Random defaultRandom() {
    return new FallbackRandom();
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The JVM initializes this holder on first access to addSuppressedMethod, so the reflective
   * lookup runs at most once.
   */
  public static final class suppressed_methods {

    public static final Method addSuppressedMethod;

    static {
      Method[] methods = Throwable.class.getMethods();
      Intrinsics.checkNotNullExpressionValue(methods, "throwableMethods");

      Method found = null;
      for (Method method : methods) {
        if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
          Class[] parameterTypes = method.getParameterTypes();
          Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
          // Only a method with exactly one parameter of type Throwable matches.
          if (Intrinsics.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
            found = method;
            break;
          }
        }
      }

      addSuppressedMethod = found;

      // scans for getSuppressed as well; the result is not kept
      for (int i = 0; i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed"); i++) {
      }
    }
  }

}
