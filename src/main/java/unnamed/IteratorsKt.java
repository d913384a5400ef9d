/*
 * Turns an IndexedList into a read-only Iterator that walks the indices from zero using only size
 * and get.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IteratorsKt {
   public static final <T> Iterator<T> asIterator(final IndexedList<T> receiver) {
      Intrinsics.checkNotNullParameter(receiver, "receiver$0");

      final class ElementIterator implements Iterator<T>, KMappedMarker {
         public int index;

         @Override
         public boolean hasNext() {
            // Size is read again on every call, so the bound follows the list if it changes during
            // iteration.
            return this.index < receiver.size();
         }

         @Override
         public T next() {
            // Returns the element at the current index, then advances. There is no bound check
            // here, so get alone handles an index past the end.
            return receiver.get(this.index++);
         }

         @Override
         public void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }

      return new ElementIterator();
   }
}
