/*
 * Lazy iterator base: subclasses produce each element in computeNext and call endOfData to mark
 * the end. hasNext and next keep at most one computed element in nextValue and track progress in
 * the integer state.
 */
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.NoSuchElementException;

public abstract class BufferedIterator<T> extends UnmodifiableIterator<T> {
   public int state = 2;
   public T nextValue;

   public final T endOfData() {
      this.state = 3;
      return null;
   }

   @Override
   public final boolean hasNext() {
      boolean notFailed;
      if (this.state == 4) {
         notFailed = false;
      } else {
         notFailed = true;
      }

      AppUtils.checkState(notFailed);
      switch(OrdinalMapper.ordinalOf(this.state)) {
      case 0:
         return true;
      case 2:
         return false;
      default:
         this.state = 4;
         // State 4 is set before computeNext runs. If computeNext throws or calls hasNext
         // reentrantly, the state stays 4, and later hasNext calls pass false to
         // AppUtils.checkState.
         this.nextValue = this.computeNext();
         if (this.state != 3) {
            this.state = 1;
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final T next() {
      if (this.hasNext()) {
         this.state = 2;
         T result = this.nextValue;
         this.nextValue = null;
         return result;
      } else {
         throw new NoSuchElementException();
      }
   }

   public abstract T computeNext();
}
