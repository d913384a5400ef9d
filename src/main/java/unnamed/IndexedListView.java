/*
 * A list view over an IndexedList that takes its size from the list and reads elements by index
 * straight from the list's backing element list.
 */
package unnamed;

public class IndexedListView extends FrozenAsList {

  public final IndexedList list;

  public IndexedListView(IndexedList list) {
    super();
    this.list = list;
  }

  @Override
  public Object get(int index) {
    // reads the backing set's element list directly
    return ((ListBackedSet) list).elements.get(index);
  }

  @Override
  public int size() {
    return list.size();
  }

  @Override
  public FrozenCollection delegateCollection() {
    return list;
  }

}
