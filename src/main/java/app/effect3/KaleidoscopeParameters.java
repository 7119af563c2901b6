package app.effect3;

import expr.FilterConfig;
import expr.IntType;
import maps.MapUtils;
import tuples.Flow;

/**
 * Holds kaleidoscope parameter configs. The combi shader multiplies its two transforms whenever
 * transformPairing is not 0.
 */
public abstract class KaleidoscopeParameters {

    // 0: outer transform used on its own, 1: outer transform combined with the inner one
    public static final FilterConfig transformPairing = new FilterConfig("transformPairing", IntType.INSTANCE, Integer.valueOf(0), null, null, null, null, null, null, null, null, null, MapUtils.flowsToMap(new Flow(Integer.valueOf(0), "Unpaired"), new Flow(Integer.valueOf(1), "Paired")), null, "Lock", null, null, null, null, null, null, 1073721336);

    public KaleidoscopeParameters() {
    }

}
