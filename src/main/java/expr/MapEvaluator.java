package expr;

import java.util.Map;

/**
 * Reads one channel weight, by key, out of a constant map of channel weights. kind 0 serves
 * ExprOperation's float channels and kind 1 ExprLambda's channels; both look the key up the same way.
 */
public final class MapEvaluator implements ma.k_2 {
    public final Map map;
    public final int kind;

    public MapEvaluator(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object G(Object key) {
        return map.get(key);
    }
}
