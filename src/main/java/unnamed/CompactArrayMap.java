/*
 * Entries are kept in ascending order of key hash. hashes[i] holds the hash of entry i, and values
 * holds that entry's key at 2i and its value at 2i+1. Lookups binary-search the hashes, then scan
 * neighbours with an equal hash; inserts and removals shift both arrays to keep the order. Freed
 * arrays of capacity 4 and 8 go into static pools shared by all instances, guarded by the class
 * lock, and allocate reuses them. Mutators compare size before and after reallocating and throw
 * ConcurrentModificationException if it changed.
 */
package unnamed;

import androidx.collection.internal.ContainerHelpersKt;
import java.util.ConcurrentModificationException;
import java.util.Map;

/*
 * Map backed by parallel arrays that takes up less memory than regular java.util.Map implementations
 * for small collections.  Keys are looked up by a binary search over their hash codes.
 */

public class CompactArrayMap<K, V>
{
    /**
     * Pool of freed capacity-4 arrays, kept as a linked list: slot 0 of each values array points
     * to the next pooled array, and slot 1 holds its hashes array. It is only touched under the
     * class lock.
     */
    public static Object[] cachedSmallArrays;
    /**
     * Number of arrays in the small pool; recycle stops adding once it reaches 10.
     */
    public static int cachedSmallCount;
    /**
     * Same linked layout as the small pool, for capacity-8 arrays.
     */
    public static Object[] cachedLargeArrays;
    public static int cachedLargeCount;

    /**
     * Sorted ascending over the first size entries; its length is the capacity.
     */
    public int[] hashes;
    /**
     * Twice the capacity in length, with the key and value of each entry side by side.
     */
    public Object[] values;
    public int size;

    public CompactArrayMap()
    {
        hashes = ContainerHelpersKt.EMPTY_INTS;
        values = ContainerHelpersKt.EMPTY_OBJECTS;
        size = 0;
    }

    /**
     * Replaces both arrays with ones of the given capacity without copying the old contents, so
     * callers must hold the old arrays and copy from them. Capacities 4 and 8 pop the head of the
     * matching pool when it is non-empty; other capacities, or an empty pool, get fresh arrays.
     */
    private void allocate( final int capacity )
    {
        synchronized (CompactArrayMap.class)
        {
            if (capacity == 8 && cachedLargeArrays != null)
            {
                // entry at 1 is hashes
                values = cachedLargeArrays;
                cachedLargeArrays = (Object[]) cachedLargeArrays[0];
                hashes = (int[]) values[1];
                // Slots 0 and 1 held the pool link and the hashes reference, so clearing them
                // leaves entry 0 empty; recycle already cleared the other used slots.
                values[1] = null;
                values[0] = null;
                cachedLargeCount--;
                return;
            }
            else if (capacity == 4 && cachedSmallArrays != null)
            {
                values = cachedSmallArrays;
                cachedSmallArrays = (Object[]) cachedSmallArrays[0];
                hashes = (int[]) values[1];
                values[1] = null;
                values[0] = null;
                cachedSmallCount--;
                return;
            }
        }

        // For example, capacity 6 gives 6 hash slots and 12 key/value slots.
        hashes = new int[capacity];
        values = new Object[capacity << 1];
    }

    /**
     * Pushes a freed pair of arrays onto the pool matching its capacity while that pool holds
     * fewer than 10. Arrays of other capacities, or beyond that cap, are dropped. The caller must
     * not use the arrays afterwards.
     */
    public static void recycle( final int[] hashes, final Object[] arrays, final int size )
    {
        synchronized (CompactArrayMap.class)
        {
            if (hashes.length == 8)
            {
                if (cachedLargeCount < 10)
                {
                    arrays[0] = cachedLargeArrays;
                    arrays[1] = hashes;
                    // Clears the key and value slots of entries 1 to size-1 so pooled arrays keep
                    // nothing reachable; entry 0's slots are overwritten by the link and the
                    // hashes. For size 3 this clears slots 5 down to 2.
                    for (int i = (size << 1) - 1; i >= 2; i--)
                    {
                        arrays[i] = null;
                    }
                    cachedLargeArrays = arrays;
                    cachedLargeCount++;
                }
            }
            else if (hashes.length == 4)
            {
                if (cachedSmallCount < 10)
                {
                    arrays[0] = cachedSmallArrays;
                    arrays[1] = hashes;
                    for (int i = (size << 1) - 1; i >= 2; i--)
                    {
                        arrays[i] = null;
                    }
                    cachedSmallArrays = arrays;
                    cachedSmallCount++;
                }
            }
        }
    }

    public void clear()
    {
        final int oSize = size;
        if (oSize > 0)
        {
            final int[] ohashes = hashes;
            final Object[] oarrays = values;

            // The map switches to the empty arrays before recycling, so it never points at arrays
            // that are already in a pool.
            hashes = ContainerHelpersKt.EMPTY_INTS;
            values = ContainerHelpersKt.EMPTY_OBJECTS;
            size = 0;
            recycle( ohashes, oarrays, oSize );
        }
        // A put from another thread during recycling would leave size above zero.
        if (size > 0)
        {
            throw new ConcurrentModificationException();
        }
    }

    public boolean containsKey( Object key )
    {
        return indexOfKey( key ) >= 0;
    }

    public boolean containsValue( Object value )
    {
        return indexOfValue( value ) >= 0;
    }

    /**
     * Grows to exactly minimumCapacity when the current capacity is smaller, copying the existing
     * entries; it never shrinks.
     */
    public void ensureCapacity( final int minimumCapacity )
    {
        final int oSize = size;
        if (hashes.length < minimumCapacity)
        {
            final int[] ohashes = hashes;
            final Object[] oarrays = values;
            allocate( minimumCapacity );
            if (size > 0)
            {
                System.arraycopy( ohashes, 0, hashes, 0, oSize );
                System.arraycopy( oarrays, 0, values, 0, oSize << 1 );
            }
            recycle( ohashes, oarrays, oSize );
        }
        if (size != oSize)
        {
            throw new ConcurrentModificationException();
        }
    }

    /**
     * Equal to another CompactArrayMap, or to any Map, holding the same key/value pairs. An
     * exception from the other map's get or containsKey counts as not equal.
     */
    @Override
    public boolean equals( Object object )
    {
        if (this == object)
        {
            return true;
        }
        if (object instanceof CompactArrayMap)
        {
            CompactArrayMap<?, ?> map = (CompactArrayMap<?, ?>) object;
            if (size != map.size)
            {
                return false;
            }

            try
            {
                for (int i = 0; i < size; i++)
                {
                    K key = keyAt( i );
                    V mine = valueAt( i );
                    Object theirs = map.get( key );
                    // A null here can mean a null value or an absent key, so containsKey tells
                    // them apart.
                    if (mine == null)
                    {
                        if (theirs != null || !map.containsKey( key ))
                        {
                            return false;
                        }
                    }
                    else if (!mine.equals( theirs ))
                    {
                        return false;
                    }
                }
            }
            catch (NullPointerException ignored)
            {
                return false;
            }
            catch (ClassCastException ignored)
            {
                return false;
            }
            return true;

        }
        else if (object instanceof Map)
        {
            Map<?, ?> map = (Map<?, ?>) object;
            if (size != map.size())
            {
                return false;
            }

            try
            {
                for (int i = 0; i < size; i++)
                {
                    K key = keyAt( i );
                    V mine = valueAt( i );
                    Object theirs = map.get( key );
                    if (mine == null)
                    {
                        if (theirs != null || !map.containsKey( key ))
                        {
                            return false;
                        }
                    }
                    else if (!mine.equals( theirs ))
                    {
                        return false;
                    }
                }
            }
            catch (NullPointerException ignored)
            {
                return false;
            }
            catch (ClassCastException ignored)
            {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Returns the entry index whose key equals key, or the complement of the insertion position.
     * After the binary search lands on an entry with this hash, it checks that entry, then scans
     * forward and backward over the run of equal hashes. A miss returns ~end, one past the run, so
     * colliding keys are appended after it. Example: hashes [3,5,5,7] and an absent key with hash
     * 5 give end 3 and result -4, and put inserts at 3.
     */
    int indexOf( Object key, int hash )
    {
        final int N = size;
        if (N == 0)
        {
            return -1;
        }
        final int[] hashes = this.hashes;
        int index;
        try
        {
            index = ContainerHelpersKt.binarySearch( hashes, N, hash );
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            // An out-of-range read means the arrays changed during the search.
            throw new ConcurrentModificationException();
        }
        if (index < 0)
        {
            // The binary search already encodes the insertion point as a complement.
            return index;
        }
        if (key.equals( values[ index << 1 ] ))
        {
            return index;
        }
        int end;
        for (end = index + 1; end < N && hashes[ end ] == hash; end++)
        {
            if (key.equals( values[ end << 1 ] ))
            {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[ i ] == hash; i--)
        {
            if (key.equals( values[ i << 1 ] ))
            {
                return i;
            }
        }
        return ~end;
    }

    public V get( Object key )
    {
        return getOrDefault( key, null );
    }

    public V getOrDefault( Object key, V defaultValue )
    {
        int index = indexOfKey( key );
        return index >= 0 ? (V) values[ (index << 1) + 1 ] : defaultValue;
    }

    public int indexOfKey( Object key )
    {
        // Null keys are stored with hash 0 and are matched by identity instead of equals.
        return key == null ? indexOfNull() : indexOf( key, key.hashCode() );
    }

    /**
     * Sums, for each entry, the stored key hash XOR the value hash (0 for null). This follows the
     * java.util.Map hashCode contract, so the result agrees with other maps holding the same
     * pairs.
     */
    @Override
    public int hashCode()
    {
        final int[] hashes = this.hashes;
        final Object[] values = this.values;
        int result = 0;
        for (int i = 0, v = 1, s = size; i < s; i++, v += 2)
        {
            Object value = values[ v ];
            result += hashes[ i ] ^ (value == null ? 0 : value.hashCode());
        }
        return result;
    }

    /**
     * Same search as indexOf for the null key, using hash 0 and comparing keys with == null.
     */
    public int indexOfNull()
    {
        final int N = size;
        if (N == 0)
        {
            return -1;
        }
        final int[] hashes = this.hashes;
        int index;
        try
        {
            index = ContainerHelpersKt.binarySearch( hashes, N, 0 );
        }
        catch (ArrayIndexOutOfBoundsException e)
        {
            throw new ConcurrentModificationException();
        }
        if (index < 0)
        {
            return index;
        }
        if (values[ index << 1 ] == null)
        {
            return index;
        }
        int end;
        for (end = index + 1; end < N && hashes[ end ] == 0; end++)
        {
            if (values[ end << 1 ] == null)
            {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[ i ] == 0; i--)
        {
            if (values[ i << 1 ] == null)
            {
                return i;
            }
        }
        return ~end;
    }

    public boolean isEmpty()
    {
        return size <= 0;
    }

    /**
     * Scans only the value slots (odd indexes) and maps slot i back to entry i >> 1; for example,
     * slot 5 is entry 2. Returns -1 when no value matches.
     */
    public int indexOfValue( Object value )
    {
        final int N = size << 1;
        final Object[] array = this.values;

        if (value == null)
        {
            for (int i = 1; i < N; i += 2)
            {
                if (array[ i ] == null)
                {
                    return i >> 1;
                }
            }
        }
        else
        {
            for (int i = 1; i < N; i += 2)
            {
                if (value.equals( array[ i ] ))
                {
                    return i >> 1;
                }
            }
        }
        return -1;
    }

    public K keyAt( int index )
    {
        return (K) values[ index << 1 ];
    }

    /**
     * Removes entry index (0 to size-1) and returns its value. Removing the only entry recycles
     * the arrays and switches to the empty ones. If the capacity exceeds 8 but fewer than a third
     * of it are used, the arrays shrink to 1.5 times the old size, or to 8 for 8 or fewer entries.
     * Otherwise later entries shift down in place.
     */
    public V removeAt( int index )
    {
        final Object[] array = this.values;
        final Object old = array[ (index << 1) + 1 ];
        final int oSize = size;
        final int nSize;
        if (oSize <= 1)
        {
            recycle( hashes, array, oSize );
            hashes = ContainerHelpersKt.EMPTY_INTS;
            values = ContainerHelpersKt.EMPTY_OBJECTS;
            nSize = 0;
        }
        else
        {
            nSize = oSize - 1;
            // Example: capacity 30 holding 9 entries (9 < 10) reallocates to 9 + 4 = 13, then
            // copies the entries before and after index.
            if (hashes.length > (8) && oSize < hashes.length / 3)
            {
                final int[] ohashes = hashes;
                int n = oSize > 8 ? oSize + (oSize >> 1) : 8;
                allocate( n );
                if (oSize != size)
                {
                    throw new ConcurrentModificationException();
                }
                if (index > 0)
                {
                    System.arraycopy( ohashes, 0, hashes, 0, index );
                    System.arraycopy( array, 0, values, 0, index << 1 );
                }
                if (index < nSize)
                {
                    System.arraycopy( ohashes, index + 1, hashes, index, nSize - index );
                    System.arraycopy( array, (index + 1) << 1, values, index << 1, (nSize - index) << 1 );
                }
            }
            else
            {
                if (index < nSize)
                {
                    System.arraycopy( hashes, index + 1, hashes, index, nSize - index );
                    System.arraycopy( values, (index + 1) << 1, values, index << 1, (nSize - index) << 1 );
                }
                // The vacated last pair is nulled so the moved key and value are not referenced
                // twice.
                values[ nSize << 1 ] = null;
                values[ (nSize << 1) + 1 ] = null;
            }
        }
        if (oSize != size)
        {
            throw new ConcurrentModificationException();
        }
        size = nSize;
        return (V) old;
    }

    public V setValueAt( int index, V value )
    {
        index = (index << 1) + 1;
        Object[] array = this.values;
        Object old = array[ index ];
        array[ index ] = value;
        return (V) old;
    }

    public V valueAt( int index )
    {
        return (V) values[ (index << 1) + 1 ];
    }

    /**
     * Returns the previous value when the key exists, or null after inserting a new entry at its
     * sorted position.
     */
    public V put( K key, V value )
    {
        final int oSize = size;
        final int hash;
        int index;
        if (key == null)
        {
            hash = 0;
            index = indexOfNull();
        }
        else
        {
            hash = key.hashCode();
            index = indexOf( key, hash );
        }
        if (index >= 0)
        {
            index = (index << 1) + 1;
            final Object old = values[ index ];
            values[ index ] = value;
            return (V) old;
        }

        // Decodes the insertion point from the complement returned by the search.
        index = ~index;
        if (oSize >= hashes.length)
        {
            // Growth: a full map under 4 entries goes to 4, from 4 to 7 goes to 8, and 8 or more
            // grows by half, such as 8 to 12 or 12 to 18. A fresh map has capacity 0, so its first
            // put allocates 4.
            int n = oSize >= (8) ? (oSize + (oSize >> 1))
                    : (oSize >= (4) ? (8) : (4));

            final int[] ohashes = hashes;
            final Object[] oarrays = values;
            allocate( n );

            if (oSize != size)
            {
                throw new ConcurrentModificationException();
            }

            if (hashes.length > 0)
            {
                System.arraycopy( ohashes, 0, hashes, 0, ohashes.length );
                System.arraycopy( oarrays, 0, values, 0, oarrays.length );
            }

            // The old arrays are recycled only after copying, because pooling overwrites their
            // slots 0 and 1.
            recycle( ohashes, oarrays, oSize );
        }

        // Opens the slot at index by moving the later entries up one place.
        if (index < oSize)
        {
            System.arraycopy( hashes, index, hashes, index + 1, oSize - index );
            System.arraycopy( values, index << 1, values, (index + 1) << 1, (size - index) << 1 );
        }

        // Final guard: the size must be unchanged and the slot must exist; otherwise the map was
        // modified concurrently.
        if (oSize == size && index < hashes.length)
        {
            hashes[ index ] = hash;
            values[ index << 1 ] = key;
            values[ (index << 1) + 1 ] = value;
            size++;
            return null;
        }

        throw new ConcurrentModificationException();
    }

    /**
     * A key mapped to null counts as absent here, so its null value gets replaced.
     */
    public V putIfAbsent( K key, V value )
    {
        final V mine = getOrDefault( key, null );
        if (mine == null)
        {
            return put( key, value );
        }
        return mine;
    }

    public V remove( Object key )
    {
        int index = indexOfKey( key );
        if (index >= 0)
        {
            return removeAt( index );
        }

        return null;
    }

    /**
     * Only changes existing keys; a null result can mean either no entry or a previous null value.
     */
    public V replace( K key, V value )
    {
        int index = indexOfKey( key );
        if (index >= 0)
        {
            return setValueAt( index, value );
        }

        return null;
    }

    public int size()
    {
        return size;
    }

    @Override
    public String toString()
    {
        if (isEmpty())
        {
            return "{}";
        }

        // size * 28 only presizes the builder, which grows if the entries print longer.
        StringBuilder buffer = new StringBuilder( size * 28 );
        buffer.append( '{' );
        for (int i = 0; i < size; i++)
        {
            if (i > 0)
            {
                buffer.append( ", " );
            }
            Object key = keyAt( i );
            // A map that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (key != this)
            {
                buffer.append( key );
            }
            else
            {
                buffer.append( "(this Map)" );
            }

            buffer.append( '=' );

            Object value = valueAt( i );
            if (value != this)
            {
                buffer.append( value );
            }
            else
            {
                buffer.append( "(this Map)" );
            }
        }
        buffer.append( '}' );
        return buffer.toString();
    }

    /**
     * Removes only when the current value matches; == lets a null argument match a null value.
     */
    public boolean remove( Object key, Object value )
    {
        int index = indexOfKey( key );
        if (index >= 0)
        {
            V mine = valueAt( index );
            if (value == mine || (value != null && value.equals( mine )))
            {
                removeAt( index );
                return true;
            }
        }

        return false;
    }

    /**
     * Swaps in newValue only when the current value equals oldValue, with == covering null.
     */
    public boolean replace( K key, V oldValue, V newValue )
    {
        int index = indexOfKey( key );
        if (index >= 0)
        {
            V mine = valueAt( index );
            if (mine == oldValue || (oldValue != null && oldValue.equals( mine )))
            {
                setValueAt( index, newValue );
                return true;
            }
        }

        return false;
    }

    /**
     * Capacity 0 keeps the shared empty arrays; 4 and 8 may reuse pooled arrays; any other value
     * gets arrays of exactly that size.
     */
    public CompactArrayMap( int capacity )
    {
        if (capacity == 0)
        {
            hashes = ContainerHelpersKt.EMPTY_INTS;
            values = ContainerHelpersKt.EMPTY_OBJECTS;
        }
        else
        {
            allocate( capacity );
        }
        size = 0;
    }
}
