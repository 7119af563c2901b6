/*
 * Builds a log message, only when it is asked for, that reports how long a drawRectangles
 * evaluation took, timed from a start timestamp to the moment the message is built. invoke returns
 * describe's string, so the time shown includes any delay before the logger calls it.
 */
package app.render;

import expr.EvalContext;
import ma.Function0;
import app.ui2.Lambda;

public final class DrawTimingLog extends Lambda implements Function0
{
    public final int kind;
    public final long startNanos;
    public final EvalContext       batch;

    public DrawTimingLog(EvalContext batch, long startNanos, int kind) {
        super(0);
        this.kind = kind;
        this.batch = batch;
        this.startNanos = startNanos;
    }

    public final String describe() {
        switch (this.kind) {
            default:
                // Nanoseconds times 1.0E-6 give milliseconds as a double, e.g. 2,500,000 ns
                // becomes 2.5ms. Kind 0 and the default share the "regular" wording, and kinds 1
                // and 2 share the other wording.
                return "%%% Eval regular drawRectangles at " + this.batch.specimenChooser + " in " + (System.nanoTime() - this.startNanos) * 1.0E-6 + "ms";
            case 2:
                return "%%% Eval drawRectangles at " + this.batch.specimenChooser + " in " + (System.nanoTime() - this.startNanos) * 1.0E-6 + "ms";
            case 1:
                return "%%% Eval drawRectangles at " + this.batch.specimenChooser + " in " + (System.nanoTime() - this.startNanos) * 1.0E-6 + "ms";
            case 0:
                return "%%% Eval regular drawRectangles at " + this.batch.specimenChooser + " in " + (System.nanoTime() - this.startNanos) * 1.0E-6 + "ms";
        }
    }

    @Override
    public final Object invoke() {
        return this.describe();
    }
}
