package na;

/**
 * Stands in for Compose helpers merged into this class under its shrunk name: composableLambda and
 * composableLambdaInstance hand on to the stand-in runtime; n packs an Offset as Compose does.
 */
public final class i_2 {
    /** The Outlined.Save icon, built once on first use (ActionIconContent). */
    public static y0.e_2 a;

    /** The down-arrow icon, built once on first use (IconLambda). */
    public static y0.e_2 j;

    private i_2() {
    }

    /** RectangleShape: a shape with square corners. */
    public static final n.p0_2 h = shapes.RoundedShape.of(0f);

    public static compose.runtime.internal.ComposableLambda F(e0.i_2 composer, int key, Object block) {
        return runtime.ComposeRuntime.composableLambda(composer, key, block);
    }

    /** composableLambdaInstance(key, tracked, block); the block comes before tracked here. */
    public static compose.runtime.internal.ComposableLambda G(int key, Object block, boolean tracked) {
        return new compose.runtime.internal.ComposableLambda(key, block);
    }

    /** Offset(x, y): the two floats packed into one long, x in the high half. */
    public static long n(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** positionChange(change): how far the pointer moved since the last event (packed offset). */
    public static long g0(e1.q_2 change) {
        return t0.c_2.pack(t0.c_2.d(change.position) - t0.c_2.d(change.previousPosition),
                t0.c_2.e(change.position) - t0.c_2.e(change.previousPosition));
    }

    /** isConsumed of a change. */
    public static boolean z(e1.q_2 change) {
        return change.consumed;
    }

    /** Offset.isSpecified: the packed offset is not Offset.Unspecified (t0.c_2.e). */
    public static boolean Z(long offset) {
        return offset != t0.c_2.e;
    }

    /** VelocityTracker.addPointerInputChange: the change's position at the current uptime. */
    public static void t(velocity.VelocityTracker tracker, e1.q_2 change) {
        tracker.addPosition(android.os.SystemClock.uptimeMillis(), change.position);
    }
}
