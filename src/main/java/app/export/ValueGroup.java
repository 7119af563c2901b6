/*
 * Mutable group holding an x position, a y1 to y2 span, a thickness and a list of values, with
 * thickness starting at 0 because it is not a constructor argument. equals and hashCode read every
 * field, so changing x, y1, y2 or thickness on a group already stored in a hash-based set or map
 * changes its hash and can make it unfindable there.
 */
package app.export;

import java.util.ArrayList;
import java.util.List;
import runtime.Equality;

public final class ValueGroup {
    public float x;
    public float y1;
    public float y2;
    public float thickness;
    public final List values;

    public ValueGroup(float x, float y1, float y2, ArrayList values) {
        this.x = x;
        this.y1 = y1;
        this.y2 = y2;
        this.values = values;
        this.thickness = 0;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ValueGroup)) return false;
        ValueGroup valueGroup = (ValueGroup) o;
        // Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, in line with
        // Float.hashCode.
        if (Float.compare(x, valueGroup.x) != 0) return false;
        if (Float.compare(y1, valueGroup.y1) != 0) return false;
        if (Float.compare(y2, valueGroup.y2) != 0) return false;
        if (!Equality.areEqual(values, valueGroup.values)) return false;
        return Float.compare(thickness, valueGroup.thickness) == 0;
    }

    @Override public int hashCode() {
        int result2 = 0;
        result2 = 31 * result2 + Float.hashCode(x);
        result2 = 31 * result2 + Float.hashCode(y1);
        result2 = 31 * result2 + Float.hashCode(y2);
        result2 = 31 * result2 + values.hashCode();
        result2 = 31 * result2 + Float.hashCode(thickness);
        return result2;
    }

    @Override public String toString() {
        return "Group(x=" + x + ", y1=" + y1 + ", y2=" + y2 + ", values=" + values + ", thickness=" + thickness + ')';
    }
}
