// Stand-ins for Guava's internal immutable collections (com.google.common.collect: ImmutableCollection,
// ImmutableSet.CachingAsList, ImmutableList, ImmutableAsList, AbstractMapEntry and the indexed spliterator),
// whose members the collections in unnamed/ override and which Guava keeps package-private.
package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.IntFunction;

/** A collection that can't change, read through a read-only iterator. */
abstract class FrozenCollection<E> extends AbstractCollection<E> {
    abstract UnmodifiableIterator<E> readOnlyIterator();

    /** Copies the elements into dst from offset on; returns the offset after the last one. */
    int copyIntoArray(Object[] dst, int offset) {
        for (E element : this) {
            dst[offset++] = element;
        }
        return offset;
    }
}

/** A set that can't change and keeps the list view of its elements once made. */
abstract class CachingFrozenSet<E> extends FrozenCollection<E> implements Set<E> {
    FrozenList<E> cachedList;

    abstract FrozenList<E> createView();

    FrozenList<E> asList() {
        FrozenList<E> list = cachedList;
        if (list == null) {
            list = createView();
            cachedList = list;
        }
        return list;
    }
}

/** A list that can't change. */
abstract class FrozenList<E> extends AbstractList<E> {
    UnmodifiableIterator<E> readOnlyIterator() {
        return new UnmodifiableIterator<E>() {
            private int index;

            @Override
            public boolean hasNext() {
                return index < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(index++);
            }
        };
    }

    int copyIntoArray(Object[] dst, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[offset + i] = get(i);
        }
        return offset + size;
    }
}

/** The list view of another frozen collection. */
abstract class FrozenAsList<E> extends FrozenList<E> {
    abstract FrozenCollection<E> delegateCollection();
}

/** An indexed set whose elements are held in a list. */
abstract class ListBackedSet<E> extends IndexedList<E> {
    List<E> elements;
}

/** Reads an indexed set's element at a position. */
final class IndexedGetter<E> implements IntFunction<E> {
    private final IndexedList<E> list;

    IndexedGetter(IndexedList<E> list) {
        this.list = list;
    }

    @Override
    public E apply(int index) {
        return list.get(index);
    }
}

/** Splits a range of positions and maps each position to an element. */
final class MappedSpliterator<T> implements Spliterator<T> {
    private final Spliterator.OfInt positions;
    private final IntFunction<T> element;
    private final int characteristics;

    MappedSpliterator(Spliterator.OfInt positions, IntFunction<T> element, int characteristics,
            Comparator<? super T> comparator) {
        this.positions = positions;
        this.element = element;
        this.characteristics = characteristics;
    }

    @Override
    public boolean tryAdvance(Consumer<? super T> action) {
        return positions.tryAdvance((int position) -> action.accept(element.apply(position)));
    }

    @Override
    public Spliterator<T> trySplit() {
        Spliterator.OfInt split = positions.trySplit();
        // The comparator is dropped, so getComparator is Spliterator's default, which throws
        // IllegalStateException. Guava's indexed spliterator returns its comparator when SORTED.
        return split == null ? null : new MappedSpliterator<>(split, element, characteristics, null);
    }

    @Override
    public long estimateSize() {
        return positions.estimateSize();
    }

    @Override
    public int characteristics() {
        return characteristics;
    }
}

/** A map entry that compares and hashes by key and value. */
abstract class BaseMapEntry<K, V> implements Map.Entry<K, V> {
    /**
     * There is no toString here, so entries print as Object's default, unlike Guava's
     * AbstractMapEntry, which prints key=value.
     */
    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Map.Entry)) {
            return false;
        }
        Map.Entry<?, ?> that = (Map.Entry<?, ?>) object;
        return Objects.equals(getKey(), that.getKey()) && Objects.equals(getValue(), that.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
