/*
 * Defers a surface composable as a Function2 with color, width, content and flags captured; kind
 * selects which implementation draws it.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import parser.ExpressionParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EffectSurface extends Lambda implements Function2 {
    public final int kind;
    public final long color;
    public final float width;
    public final Function3 content;
    public final int changed;

    public EffectSurface(long j, float f, Function3 content, int i, int i2) {
        super(2);
        // The kind is the last constructor argument, after the flags.
        this.kind = i2;
        this.color = j;
        this.width = f;
        this.content = content;
        this.changed = i;
    }

    public final void render(e0.i_2 composer, int i) {
        int kind = this.kind;
        int i5 = this.changed;
        switch (kind) {
            // Kind 0 draws through ExpressionParser.showSurface and any other kind through
            // ChartUtils.showCard. Both get the same three values plus the stored flags with bit 1
            // set.
            case 0:
                ExpressionParser.showSurface(this.color, this.width, this.content, composer, g5.g_2.n1(i5 | 1));
                return;
            default:
                ChartUtils.showCard(this.color, this.width, this.content, composer, g5.g_2.n1(i5 | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
