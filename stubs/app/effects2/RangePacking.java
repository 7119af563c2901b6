package app.effects2;

/** Stand-in (stubs/) for Compose's TextRange(start, end) under a made-up name: packs the range as app.text.TextRange reads it. */
public final class RangePacking {
    private RangePacking() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xFFFFFFFFL);
    }
}
