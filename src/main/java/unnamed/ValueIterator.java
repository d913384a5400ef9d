/*
 * Adapts an iterator of strings by wrapping each element in a StringValue as it is taken. A
 * non-string element fails with ClassCastException on next.
 */
package unnamed;

import java.util.Iterator;

public final class ValueIterator implements Iterator {

    public final Iterator inner;

    @Override
    public final boolean hasNext() {
        return this.inner.hasNext();
    }

    @Override
    public final Object next() {
        return new StringValue((String) this.inner.next());
    }

    public ValueIterator(Iterator iterator) {
        super();
        this.inner = iterator;
    }
}
