/*
 * Builds one of two log strings from a float and a long, with the constructor's argument order
 * choosing the message; p() returns that string in both variants.
 */
package app.expr.ui;

public final class SizeChangeLogger extends na.j_2 implements ma.a_2 {
    public final int variant;
    public final float $width;
    public final long $value;

    /**
     * The (width, value) order sets variant 1, which prints both numbers raw: 0.5 and 1200 give
     * "getCachedFrameAtRatio 0.5 => 1200 us".
     */
    public SizeChangeLogger(float width, long value) {
        super(0);
        this.variant = 1;
        this.$width = width;
        this.$value = value;
    }

    /**
     * The (value, width) order sets variant 0, where the long passes through b2.i_2.c and the
     * float through b2.d_2.b before printing.
     */
    public SizeChangeLogger(long value, float width) {
        super(0);
        this.variant = 0;
        this.$value = value;
        this.$width = width;
    }

    public final String runAction() {
        long d = this.$value;
        float w = this.$width;
        switch (this.variant) {
            case 0:
                return "onSizeChanged: " + b2.i_2.c(d) + " - maxWidth=" + b2.d_2.b(w);
            default:
                return "getCachedFrameAtRatio " + w + " => " + d + " us";
        }
    }

    @Override
    public final Object p() {
        switch (this.variant) {
            case 0:
                return runAction();
            default:
                return runAction();
        }
    }
}
