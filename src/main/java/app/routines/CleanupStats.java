package app.routines;

import java.util.List;

/** The cache sizes of a routine at a cleanup and the thresholds that they passed, as the cleanup log prints them. */
public final class CleanupStats {
    public final List<Long> currentSizes;
    public final List<Long> thresholds;

    public CleanupStats(List<Long> currentSizes, List<Long> thresholds) {
        this.currentSizes = currentSizes;
        this.thresholds = thresholds;
    }
}
