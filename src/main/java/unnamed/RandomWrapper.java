/*
 * Exposes the Kotlin Random API by forwarding nextInt to the java.util.Random that the subclass
 * supplies.
 */
package unnamed;

import java.util.Random;

public abstract class RandomWrapper extends kotlin.random.Random {
   public abstract Random getRandom();

   @Override
   public int nextInt() {
      return this.getRandom().nextInt();
   }
}
