package ua;

/**
 * Stands in for kotlin.reflect.KTypeProjection (final) under its shrunk name: a variance code (1 invariant,
 * 2 in, 3 out; 0 with no type is the star projection c) and a type.
 */
public final class r_2 {
    public static final r_2 c = new r_2(0, null);
    public final int variance;
    public final Object type;

    public r_2(int variance, Object type) {
        this.variance = variance;
        this.type = type;
    }

    @Override
    public String toString() {
        switch (variance) {
            case 1:
                return String.valueOf(type);
            case 2:
                return "in " + type;
            case 3:
                return "out " + type;
            default:
                return "*";
        }
    }
}
