/*
 * Iterator that first yields every element of first, each an Integer turned into decimal text, and
 * then every String of second, all wrapped in StringValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ConcatenatedStringIterator implements Iterator {
    public final Iterator first;
    public final Iterator second;

    @Override
    public final boolean hasNext() {
        if (!first.hasNext()) {
            return second.hasNext();
        }
        return true;
    }

    @Override
    public final Object next() {
        // first is drained before second is consulted. A non-Integer in first or a non-String in
        // second throws ClassCastException, and running out of both throws NoSuchElementException.
        if (first.hasNext()) {
            return new StringValue(((Integer) first.next()).toString());
        }
        if (second.hasNext()) {
            return new StringValue((String) second.next());
        }
        throw new NoSuchElementException();
    }

    public ConcatenatedStringIterator(Iterator iterator1, Iterator iterator2) {
        this.first = iterator1;
        this.second = iterator2;
    }
}
