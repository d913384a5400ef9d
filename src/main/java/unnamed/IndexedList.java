package unnamed;

import com.google.common.collect.UnmodifiableIterator;
import java.util.Iterator;
import java.util.Objects;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.stream.IntStream;

/**
 * An abstract frozen set whose elements are reached by position through get(int). Iteration,
 * forEach, array copying and the spliterator are all built on that index access. The list view
 * used for iteration is created on first use and kept in cachedList, so later iterators share it.
 */
public abstract class IndexedList <E> extends CachingFrozenSet<E> { 

  /**
   * Each call builds a new view; readOnlyIterator caches the result so iteration reuses one view.
   */
  public FrozenList<E> createView() {
    return new IndexedListView(this);
  }

  @Override
  public int copyIntoArray(Object[] os, int i2) {
    return asList().copyIntoArray(os, i2);
  }

  @Override
  public void forEach(Consumer<? super E> action) {
    Objects.requireNonNull(action);

    // The size is read once before the loop, so the loop bound stays fixed during iteration.
    for (int i = 0, size = size(); i < size; i++) {
      action.accept(get(i));
    }
  }

  public abstract E get(int index);

  @Override
  public Iterator iterator() {

    return readOnlyIterator();
  }


  @Override
  public UnmodifiableIterator<E> readOnlyIterator() {
    FrozenList<E> l = this.cachedList;
    if (l == null) {
      l = createView();
      cachedList = l;
    }
    return l.readOnlyIterator();
  }

  @Override
  public Spliterator<E> spliterator() {
    int size = size();
    // Walks the indices 0 up to size and maps each index to an element through IndexedGetter.
    return (Spliterator<E>) new MappedSpliterator(IntStream.range(0, size).spliterator(), new IndexedGetter(this), 1297, null);
  }

}
