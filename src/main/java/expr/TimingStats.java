/*
 * Keeps a running total and a map from keys to AtomicProgress entries, iterated in insertion
 * order. totalCost sums progress times weight over the entries.
 */
package expr;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class TimingStats {
    public double total;
    public final Map samples = new LinkedHashMap();

    /**
     * Keys mapped to null are skipped, and an empty map gives 0.0. For example, progress 0.5 with
     * weight 4 plus progress 1 with weight 2 gives 4.0.
     */
    public final double totalCost() {
        double cost = 0.0;
        final Map map = this.samples;
        final Iterator i = map.keySet()
                .iterator();
        while (i.hasNext()) {
            final Object key = i.next();
            // A value of any other type throws ClassCastException here.
            final AtomicProgress atomicProgress = (AtomicProgress) map.get(key);
            if (atomicProgress != null) {
                cost += atomicProgress.progress * atomicProgress.weight;
            }
        }
        return cost;
    }
}
