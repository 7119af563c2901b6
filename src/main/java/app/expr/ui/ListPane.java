/*
 * Holds every argument of a MediaGridKt.showNodeList call so it can be re-invoked with only a
 * composer. The second argument is read and ignored, and the result is always
 * kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import java.util.List;

public final class ListPane extends na.j_2 implements ma.n_2 {
    public final List $sources;
    public final float $depth;
    public final long $applyToParameters;
    public final ma.q_2 $nodeProcessor;
    public final int $$changed;
    public final int $$default;

    public ListPane(List list, float f, long j, ma.q_2 nodeProcessor, int i, int i2) {
        super(2);
        this.$sources = list;
        this.$depth = f;
        this.$applyToParameters = j;
        this.$nodeProcessor = nodeProcessor;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        ((Number) obj2).intValue();
        // $$changed has bit 0 forced on before g5.g_2.n1 (6 becomes 7), and $$default passes
        // through untouched.
        MediaGridKt.showNodeList(this.$sources, this.$depth, this.$applyToParameters, this.$nodeProcessor, composer, g5.g_2.n1(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
