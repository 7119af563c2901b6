/*
 * Two-way lookup between Priority constants and small integer codes. A static block fills the map
 * from Priority to code, then builds the reverse SparseArray from that map, so both directions
 * agree.
 */
package app.priority;

import android.util.SparseArray;

import androidx.activity.g_2;

import priority.Priority;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray valueToPriority = new SparseArray();
    public static final HashMap priorityToValue = new HashMap();

    static {
        priorityToValue.put(Priority.DEFAULT, 0);
        priorityToValue.put(Priority.VERY_LOW, 1);
        priorityToValue.put(Priority.HIGHEST, 2);
        // HashMap key order is unspecified; SparseArray.append still places each code correctly
        // when keys arrive out of order.
        for (Priority priority : (Set<Priority>) priorityToValue.keySet()) {
            valueToPriority.append(((Integer) priorityToValue.get(priority)).intValue(), priority);
        }
    }

    public static int toValue(Priority priority) {
        Integer value = (Integer) priorityToValue.get(priority);
        if (value != null) {
            return value.intValue();
        }
        throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    /**
     * Only codes 0, 1 and 2 are mapped, so a code such as 3 raises IllegalArgumentException.
     */
    public static Priority fromValue(int value) {
        Priority priority = (Priority) valueToPriority.get(value);
        if (priority != null) {
            return priority;
        }
        throw new IllegalArgumentException(g_2.f("Unknown Priority for value ", value));
    }
}
