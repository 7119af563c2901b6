/*
 * Carries the settings of one compute request (tag, step, count, size and an evaluation context),
 * all fixed at construction, and p() renders them as one line of text.
 */
package app.effects.circles;

import expr.EvalContext;

public final class ComputeTask extends na.j_2 implements ma.a_2 {
    @Override
    public final Object p() {
        // Reads specimenChooser from the context, so source must be non-null when this runs.
        return "compute: " + this.tag + " " + this.step + " " + this.count + " " + this.size + " " + this.source.specimenChooser;
    }

    public final int count;
    public final int size;
    public final int step;
    public final EvalContext source;
    public final int tag;

    public ComputeTask(int tag, int step, int count, int size, EvalContext source) {
        super(0);
        this.tag = tag;
        this.step = step;
        this.count = count;
        this.size = size;
        this.source = source;
    }
}
