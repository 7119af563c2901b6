/*
 * Builds the text of one of two tile-progress log lines, chosen by kind. Kind 0 is "Report
 * progress …" with the next batch value, and any other kind is "At tile … still adding tiles" with
 * the tile batch count. The holder's x is read when describe runs, not captured at construction.
 */
package app.render;

public final class TileProgressLog extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final int tileIndex;
    public final int batchCount;
    public final long durationNs;
    public final na.t_2 state;

    public TileProgressLog(int tileIndex, int batchCount, long durationNs, na.t_2 state, int kind) {
        super(0);
        this.kind = kind;
        this.tileIndex = tileIndex;
        this.batchCount = batchCount;
        this.durationNs = durationNs;
        this.state = state;
    }

    public final String describe() {
        int kind = this.kind;
        na.t_2 state = this.state;
        long durationNs = this.durationNs;
        int batchCount = this.batchCount;
        int tileIndex = this.tileIndex;
        switch (kind) {
            case 0:
                StringBuilder sb = new StringBuilder("Report progress ");
                sb.append(tileIndex);
                sb.append(' ');
                sb.append(batchCount);
                sb.append(" in ");
                // Multiplying by 1.0E-6 in double turns nanoseconds into milliseconds; for
                // example, 2500000 gives 2.5.
                sb.append(((double) durationNs) * 1.0E-6d);
                sb.append("ms next batch: ");
                sb.append(state.x);
                sb.append(" ---");
                return sb.toString();
            default:
                StringBuilder sb2 = new StringBuilder("At tile ");
                sb2.append(tileIndex);
                sb2.append(' ');
                sb2.append(batchCount);
                sb2.append(" in ");
                sb2.append(((double) durationNs) * 1.0E-6d);
                sb2.append("ms tileBatchCount=");
                sb2.append(state.x);
                sb2.append(", still adding tiles");
                return sb2.toString();
        }
    }

    @Override
    public final Object p() {
        // Both branches call describe, which does its own switch on kind.
        switch (this.kind) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
