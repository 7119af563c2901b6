/*
 * Shared MeasuredItems with a count of zero and Kotlin's singleton empty list, so callers need not
 * allocate an empty result.
 */
package app.lazy;

import kotlin.collections.EmptyList;

import java.util.List;

public final class EmptyMeasuredItems implements MeasuredItems {
    public static final EmptyMeasuredItems EMPTY = new EmptyMeasuredItems();

    @Override
    public final int getCount() {
        return 0;
    }

    @Override
    public final List getItems() {
        return EmptyList.INSTANCE;
    }
}
