/*
 * Debug message for one step of TickGenerator, chosen by kind: 0 and 1 when a move leaves the dead
 * zone past its low or high edge, 2 when the zone absorbs the move, and 3, from the two-argument
 * constructor, summarising a whole advance call. message returns describe for every kind.
 */
package plot.geometry;

import app.ui2.AbstractLogMessage;
import callbacks.ActionCallback;

public final class TickEvent extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final double delta;
    public final TickGenerator generator;

    public TickEvent(double d, TickGenerator tickGenerator) {
        super(0);
        this.kind = 3;
        this.delta = d;
        this.generator = tickGenerator;
    }

    public TickEvent(TickGenerator generator, double delta, int kind) {
        super(0);
        this.kind = kind;
        this.generator = generator;
        this.delta = delta;
    }

    /**
     * Reads generator's fields when it runs, not when the event was built, so a later call shows
     * the generator's state at that moment.
     */
    public final String describe() {
        switch (kind) {
            case 0:
                return "Tick at " + generator.position + " consumed (low) remaining delta = " + delta;
            case 1:
                return "Tick at " + generator.position + " consumed (high) remaining delta = " + delta;
            case 2:
                return "Tick at " + generator.position + " consumed " + delta + " - transition=" + generator.transition;
            // Kind 3 and any kind outside 0 to 2 end up here.
            default:
                return "delta=" + delta + " new value=" + generator.position + " transition=" + generator.transition + " low=" + generator.low + " high=" + generator.high;
        }
    }

    @Override
    public final Object message() {
        switch (kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
