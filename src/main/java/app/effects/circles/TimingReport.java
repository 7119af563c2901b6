/*
 * Holds two integers, a mode and a start time, and renders a timing line when p() is called. Mode
 * 0 reports a random plot of index by value; any other mode reports progress with the time
 * glFinish took.
 */
package app.effects.circles;

public final class TimingReport extends na.j_2 implements ma.a_2 {
    public final int index;
    public final int mode;
    public final long startNanos;
    public final int value;

    public TimingReport(int index, int value, long startNanos, int mode) {
        super(0);
        this.mode = mode;
        this.index = index;
        this.value = value;
        this.startNanos = startNanos;
    }

    public final String describe() {
        int mode = this.mode;
        long startNanos = this.startNanos;
        int value = this.value;
        int index = this.index;
        switch (mode) {
            case 0: {
                StringBuilder sb = new StringBuilder();
                sb.append("randomPlot ");
                sb.append(index);
                sb.append(" x ");
                sb.append(value);
                sb.append(" took ");
                // Elapsed time is measured when describe() runs, not at construction; nanoseconds
                // times 1e-6 give milliseconds, so 2,500,000 ns prints 2.5.
                sb.append((System.nanoTime() - startNanos) * 1.0E-6d);
                sb.append("ms");
                return sb.toString();
            }
            default:
                StringBuilder sb = new StringBuilder();
                sb.append("Report progress ");
                sb.append(index);
                sb.append(' ');
                sb.append(value);
                sb.append(" glFinish took ");
                sb.append((System.nanoTime() - startNanos) * 1.0E-6d);
                sb.append("ms <<<<");
                return sb.toString();
        }
    }

    @Override
    public final Object p() {
        // Both branches return the same text, because describe() does the mode selection itself.
        switch (this.mode) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
