package plot.geometry;

import app.cache2.AppLogger;
import app.effect4.DebugTag;

public abstract class TickGenerator {

    public double position;

    /**
     * transition, low and high are offsets within the armed dead zone. All three are 0 when none
     * is armed.
     */
    public double transition;

    public double low;

    public double high;

    public abstract Tick nextAbove(double d);

    public abstract Tick nextBelow(double d);

    public abstract Tick tickAt(double d);

    /**
     * Moves position by d and snaps onto each tick it reaches. That tick's threshold must then be
     * crossed before movement goes on. Example: interval 1, threshold 0.2, position 0.5, d = 0.8
     * snaps to 1 with 0.3 left. Crossing the zone costs 0.2, and the position ends at 1.1.
     */
    public final double advance(double d) {
        double consume = consume(d);
        while (!(consume == 0.0d)) {
            double d2 = this.position;
            Tick nextBelow = consume < 0.0d ? nextBelow(d2) : consume > 0.0d ? nextAbove(d2) : null;
            // The comparison is strict, so a move landing exactly on a tick snaps to it and arms
            // it.
            if (nextBelow == null || Math.abs(consume) < Math.abs(nextBelow.position - d2)) {
                this.position += consume;
                consume = 0.0d;
            } else {
                this.position = nextBelow.position;
                double position = consume - (nextBelow.position - d2);
                arm(nextBelow, position);
                consume = consume(position);
            }
        }
        AppLogger.INSTANCE.debugLazy("Tick", new TickEvent(d, this));
        return this.position;
    }

    // Spends delta inside the current tick's dead zone and returns what is left over.
    public final double consume(double d) {
        double d2 = this.transition + d;
        // Equal bounds mean no zone is armed, so the whole delta passes through.
        if (this.low == this.high) {
            return d;
        }
        if (d2 < this.low) {
            // Leftover after leaving below. Transition 0.05, low -0.1 and d -0.3 leave -0.15.
            double d3 = d - (this.low - this.transition);
            this.transition = 0.0d;
            this.low = 0.0d;
            this.high = 0.0d;
            AppLogger.INSTANCE.debugLazy("Tick", new TickEvent(this, d3, 0));
            return d3;
        } else if (d2 > this.high) {
            double d4 = d - (this.high - this.transition);
            this.transition = 0.0d;
            this.low = 0.0d;
            this.high = 0.0d;
            AppLogger.INSTANCE.debugLazy("Tick", new TickEvent(this, d4, 1));
            return d4;
        } else {
            this.transition = d2;
            AppLogger.INSTANCE.debugLazy("Tick", new TickEvent(this, d, 2));
            return 0.0d;
        }
    }

    // Opens a dead zone of the tick's threshold, entered from the side opposite to d.
    public final void arm(Tick tick, double d) {
        double threshold = tick.threshold / 2;
        // A positive d starts at -threshold/2, so the whole threshold must be crossed. seek passes
        // 0, which starts at the centre.
        this.transition = (-Math.signum(d)) * threshold;
        this.low = -threshold;
        this.high = threshold;
        AppLogger.INSTANCE.debugLazy("Tick", new DebugTag(15, tick));
    }

    // One gesture step of the world view (WorldViewUpdater): moves by the step's change, snapping on
    // the way like advance, and returns where it ends, the running total that the view then shows.
    public final double snap(double step) {
        return advance(step);
    }

    public final void seek(double to) {
        this.position = to;
        Tick tickAt = tickAt(to);
        if (tickAt != null) {
            arm(tickAt, 0.0d);
        }
    }
}
