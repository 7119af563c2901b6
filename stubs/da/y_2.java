package da;

import java.util.Objects;

/** Stands in for kotlin.collections.IndexedValue (final) under its shrunk name: a is the index, b the value. */
public final class y_2 {
    public final int a;
    public final Object b;

    public y_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof y_2 && a == ((y_2) other).a && Objects.equals(b, ((y_2) other).b);
    }

    @Override
    public int hashCode() {
        return a * 31 + Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "IndexedValue(index=" + a + ", value=" + b + ")";
    }
}
