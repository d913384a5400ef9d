/*
 * A shared, stateless Callable. Each call returns a fresh IntCell built with 1, so callers never
 * share a cell.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class DefaultIntegerCallable implements Callable {
   public static final DefaultIntegerCallable INSTANCE;

   @Override
   public final Object call() {
      return new IntCell(1);
   }

   static {
      DefaultIntegerCallable instance = new DefaultIntegerCallable();
      INSTANCE = instance;
   }
}
