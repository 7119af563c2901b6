/*
 * Scores each key of an IntKeyMap against the wanted resolution and returns the Value of the best
 * key, or null when the best score is below threshold. An exact match scores 1.0. For positive
 * values, a larger key scores from 0.5 up to 1.0 and a smaller key scores under 0.5, so any larger
 * key beats any smaller one.
 */
package expr;

import ca.f_2;
import java.util.Iterator;
import n6.b_2;

/**
 * Picks, from values keyed by resolution, the one whose resolution
 * is closest to the wanted one.
 */
public final class ResolutionChooser implements ExprMarker {

    public final int resolution;
    public final double threshold;

    public ResolutionChooser(int resolution) {
        // With the default threshold of 0.5, an exact or larger key is accepted and any smaller
        // positive key is rejected, because its score stays under 0.5.
        this(0.5, resolution);
    }

    public ResolutionChooser(double threshold, int resolution) {
        this.resolution = resolution;
        this.threshold = threshold;
    }

    public final Value chooseNode(ExprIterable nodes, String signature) {
        b_2.B(signature, "signature");
        if (nodes instanceof IntKeyMap) {

            IntKeyMap map = (IntKeyMap) nodes;
            Iterator<Integer> iterator = map.keySet().iterator();
            Object flow = null;
            if (iterator.hasNext()) {

                int first = iterator.next();

                // Example: for a wanted resolution of 512, key 1024 scores 256/1024 + 0.5 = 0.75
                // and key 256 scores 128/512 = 0.25, so 1024 wins.
                Double d = resolution < first ?
                        (resolution * 0.5) / first + 0.5
                        : resolution > first ?
                        (first * 0.5) / resolution : 1.0; // resolution == first

                if (!iterator.hasNext()) {
                    flow = new f_2(first, d);
                } else {
                    do {
                        int next = iterator.next();
                        Double dd = resolution < next ?
                                (resolution * 0.5) / next + 0.5
                                : resolution > next ?
                                (next * 0.5) / resolution : 1.0;
                        // The comparison is strict, so a tie keeps the earlier key and the keySet
                        // iteration order decides ties.
                        if(d.compareTo(dd) < 0) {
                            d = dd;
                            first = next;
                        }
                    } while (iterator.hasNext());
                    flow = new f_2(first, d);
                }
            }

            f_2 pair = (f_2) flow;
            // An empty map leaves pair null and returns null. Input that is not an IntKeyMap also
            // returns null, below.
            if (pair == null || ((Double)pair.y) < threshold) {
                return null;
            }
            return (Value)map.get(pair.x);
        }
        return null;
    }

    /**
     * Wraps the wanted resolution in an IntConstant.
     */
    public final IntConstant toNodeSet() {
        return new IntConstant(this.resolution);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof  ResolutionChooser)) {
            return false;
        }
        return this.resolution == ((ResolutionChooser)obj).resolution
                && this.threshold == ((ResolutionChooser)obj).threshold;
    }

    @Override
    public String toString() {
        return "(" + resolution + " " + threshold + ")";
    }

}
