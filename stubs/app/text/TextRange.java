package app.text;

/**
 * Stand-in (stubs/) for Compose's TextRange helpers under a made-up name. A range is packed in a long
 * as Compose packs it: start in the high 32 bits, end in the low 32 bits.
 */
public final class TextRange {
    /** The packed empty range at offset 0. */
    public static final int zero = 0;

    private TextRange() {
    }

    public static int getStart(long range) {
        return (int) (range >> 32);
    }

    public static int getEnd(long range) {
        return (int) range;
    }

    public static int getMin(long range) {
        return Math.min(getStart(range), getEnd(range));
    }

    public static int getMax(long range) {
        return Math.max(getStart(range), getEnd(range));
    }

    public static boolean isCollapsed(long range) {
        return getStart(range) == getEnd(range);
    }
}
