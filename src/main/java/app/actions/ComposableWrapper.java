/*
 * Wraps one of three composable calls in a two-argument function object, and value selects which
 * call runs. Value 0 draws a label through ChartUtils.drawLabel, 1 shows an ExprNode tile through
 * MediaGridKt.showTile, and 2 shows a list through JobRunner.showList. The constructor chosen
 * fixes value and decides which types sit in the shared content, modifier and onClick slots. C
 * forwards to render, which casts those slots back by value.
 */
package app.actions;

import app.colorpicker.ChartUtils;

import app.expr.ui.MediaGridKt;

import app.jobs.JobRunner;

import expr.ExprNode;

import java.util.List;

// ComposableWrapper
public final class ComposableWrapper extends na.j_2 implements ma.n_2 {
    /**
     * Holds a String for value 0, an ExprNode for 1 and a List for 2. render casts according to
     * value, so a slot holding another type fails with ClassCastException.
     */
    public final Object content;
    public final float width;
    public final float height;
    public final kotlin.Function onClick;
    public final int flags;
    public final int extraFlags;

    public final Object modifier;
    public final int value;

    public ComposableWrapper(float f, float f2, String str, p0.l_2 modifier, ma.o_2 onClick, int i, int i2) {
        super(2);
        this.value = 0;
        this.width = f;
        this.height = f2;
        this.content = str;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = i;
        this.extraFlags = i2;
    }

    public ComposableWrapper(ExprNode node, float f, float f2, ma.k_2 callback, ma.o_2 onClick, int i, int i2) {
        super(2);
        this.value = 1;
        this.content = node;
        this.width = f;
        this.height = f2;
        // For value 1 the modifier slot holds the ma.k_2 callback rather than a p0.l_2.
        this.modifier = callback;
        this.onClick = onClick;
        this.flags = i;
        this.extraFlags = i2;
    }

    public ComposableWrapper(p0.l_2 modifier, List list, float f, float f2, ma.n_2 itemContent, int i, int i2) {
        super(2);
        this.value = 2;
        this.modifier = modifier;
        this.content = list;
        this.width = f;
        this.height = f2;
        // For value 2 the onClick slot holds the ma.n_2 item content.
        this.onClick = itemContent;
        this.flags = i;
        this.extraFlags = i2;
    }

    public final void render(e0.i_2 composer, int i) {
        switch (value) {
            case 0:
                // flags has its low bit set before going through g5.g_2.n1, so flags 6 becomes 7;
                // extraFlags passes unchanged.
                ChartUtils.drawLabel(this.width, this.height, (String) this.content, (p0.l_2) this.modifier, (ma.o_2) this.onClick, composer, g5.g_2.n1(this.flags | 1), this.extraFlags);
                return;
            case 1:
                MediaGridKt.showTile((ExprNode) this.content, this.width, this.height, (ma.k_2) this.modifier, (ma.o_2) this.onClick, composer, g5.g_2.n1(this.flags | 1), this.extraFlags);
                return;
            default:
                JobRunner.showList((p0.l_2) this.modifier, (List) this.content, this.width, this.height, (ma.n_2) this.onClick, composer, g5.g_2.n1(this.flags | 1), this.extraFlags);
                return;
        }
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (value) {
            case 0:
            case 1:
            default:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                break;
        }
        return unit;
    }
}
