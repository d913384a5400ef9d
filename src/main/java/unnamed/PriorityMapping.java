/*
 * A two-way mapping between Priority values and ints. The static block fills valueByPriority
 * first, then derives priorityByValue from it so the two directions agree. A lookup with no entry
 * throws in either direction.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;

public final class PriorityMapping {

    public static SparseArray<Priority> priorityByValue = new SparseArray<>();

    public static HashMap<Priority, Integer> valueByPriority;

    static {
        valueByPriority = new HashMap<>();
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);
        // HashMap order is unspecified; SparseArray.append falls back to a sorted insert when keys
        // arrive out of order, so the result does not depend on order.
        for (Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = valueByPriority.get(priority);
        if (value != null) {
            return value;
        } else {
            // A Priority without an entry throws IllegalStateException.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
    }

    public static Priority fromValue(int priorityValue) {
        Priority priority = priorityByValue.get(priorityValue);
        if (priority != null) {
            return priority;
        } else {
            // An int without an entry, such as 3, throws IllegalArgumentException.
            throw new IllegalArgumentException("Unknown Priority for value " + priorityValue);
        }
    }
}
