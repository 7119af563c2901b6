package ca;

import java.io.Serializable;
import java.util.Objects;

/** Stands in for kotlin.Pair (which is final) under its shrunk name: x is first, y is second; equal and shown as Pair is. */
public class f_2 implements Serializable {
    public final Object x;
    public final Object y;

    public f_2(Object x, Object y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof f_2 && Objects.equals(x, ((f_2) other).x) && Objects.equals(y, ((f_2) other).y);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(x) * 31 + Objects.hashCode(y);
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }
}
