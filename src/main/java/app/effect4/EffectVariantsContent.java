/*
 * Content lambda for a layout scope. It puts the icon, the word "variants" and the color in a
 * labeled color row aligned within that scope.
 */
package app.effect4;

import parser.ExpressionParser;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EffectVariantsContent extends Lambda implements Function3 {
    public final Object icon;
    public final long color;
    public final int changed;

    public EffectVariantsContent(Object obj, long j, int i) {
        super(3);
        this.icon = obj;
        this.color = j;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        q.q_2 layoutScope = (q.q_2) obj;
        e0.i_2 composer = (e0.i_2) obj2;
        int intValue = ((Number) obj3).intValue();
        n6.b_2.B(layoutScope, "$this$ContentAndTextBoxBottom");
        int changedFlags = intValue;
        // When the caller left the scope bits (mask 14) at 0, e(layoutScope) decides whether 4 or
        // 2 is ORed in.
        if ((intValue & 14) == 0) {
            changedFlags = intValue | (((e0.x_2) composer).e(layoutScope) ? 4 : 2);
        }
        if ((changedFlags & 91) == 18 && ((e0.x_2) composer).y()) {
            ((e0.x_2) composer).S();
        } else {
            p0.l_2 align = layoutScope.a(p0.i_2.x, oc.s_2.C);
            // Only bits 10 to 12 of the captured flags (mask 7168) are kept, and they are combined
            // with the fixed 392.
            ExpressionParser.labeledColorRow(this.icon, align, "variants", new u0.r_2(this.color), 0.0f, composer, (this.changed & 7168) | 392, 16);
        }
        return Unit.INSTANCE;
    }
}
