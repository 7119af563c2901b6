/*
 * Captures every argument of a MediaGridKt.showSources call so the same call can be repeated later
 * with only a composer. When invoked, it reads and ignores the second argument. It forwards the
 * stored modifier, node processor, source list, depth, long value and select callback unchanged,
 * and returns kotlin.Unit.INSTANCE.
 */
package app.expr.ui;

import app.effects2.EditorViewModel;

import java.util.List;

public final class ExprListPane extends na.j_2 implements ma.n_2 {
    public final EditorViewModel $modifier;
    public final ma.k_2 $nodeProcessor;
    public final List $sources;
    public final float $depth;
    public final long $applyToParameters;
    public final ma.q_2 $onSelect;
    public final int $$changed;
    public final int $$default;

    public ExprListPane(EditorViewModel editorViewModel, ma.k_2 nodeProcessor, List list, float f, long j, ma.q_2 onSelect, int i, int i2) {
        super(2);
        this.$modifier = editorViewModel;
        this.$nodeProcessor = nodeProcessor;
        this.$sources = list;
        this.$depth = f;
        this.$applyToParameters = j;
        this.$onSelect = onSelect;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        e0.i_2 composer = (e0.i_2) obj;
        ((Number) obj2).intValue();
        // $$changed is OR-ed with 1 before g5.g_2.n1, so bit 0 is always set (4 becomes 5), while
        // $$default passes through as is.
        MediaGridKt.showSources(this.$modifier, this.$nodeProcessor, this.$sources, this.$depth, this.$applyToParameters, this.$onSelect, composer, g5.g_2.n1(this.$$changed | 1), this.$$default);
        return kotlin.Unit.INSTANCE;
    }
}
