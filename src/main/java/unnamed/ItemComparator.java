package unnamed;

import java.util.Comparator;

/**
 * Orders two values by {@link ItemComparisons#compareNullable}; an undecided result counts as equal.
 */
public final class ItemComparator<T> implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator<>();

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments must be RankedValue; anything else fails the cast.
        Integer result = ItemComparisons.compareNullable((RankedValue) o1, (RankedValue) o2);
        return result != null ? result.intValue() : 0;
    }
}
