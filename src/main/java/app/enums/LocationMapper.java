package app.enums;

/**
 * Enum constants that the code keeps as int codes: 1 for the first constant, 2 for the second,
 * and so on, with 0 for none.
 */
public final class LocationMapper {
    private LocationMapper() {
    }

    /** The codes of an enum of {@code count} constants, in order. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }

    /** The position of a constant in its enum; code 0 (none) has no position. */
    public static int ordinal(int code) {
        if (code == 0) {
            throw new NullPointerException("no enum constant");
        }
        return code - 1;
    }

    /** The hash of a constant kept as its code: equal codes give equal hashes. */
    public static int hashOf(int code) {
        return code;
    }
}
