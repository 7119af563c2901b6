/*
 * Holds a vector of Interval objects, starting from a sixteen-element Interval array.
 */
package app.lazy;

import app.collections.MutableVector;

public final class IntervalHolder {
    public final MutableVector intervals = new MutableVector(new Interval[16]);
}
