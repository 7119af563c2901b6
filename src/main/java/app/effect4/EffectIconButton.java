/*
 * Composes a clickable titled item whose size scales with the scale field. It wraps an
 * EffectVariantsContent that draws the icon in the given color.
 */
package app.effect4;

import app.colorpicker.ChartUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.internal.Lambda;

public final class EffectIconButton extends Lambda<Object> implements Function6<Object, Object, Object, Object, Object, Integer, Object> {
    public final float scale;

    public EffectIconButton(float f) {
        super(6);
        this.scale = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Integer integer) {
        String str = (String) obj;
        Function0 actionCallback = (Function0) obj3;
        long j = ((u0.r_2) obj4).a;
        e0.i_2 composer = (e0.i_2) obj5;
        int intValue = integer.intValue();
        n6.b_2.B(str, "text");
        n6.b_2.B(obj2, "icon");
        n6.b_2.B(actionCallback, "onClick");
        p0.l_2 clickable = dd.z.t(p0.i_2.x, actionCallback);
        // Both size arguments are 64 times the scale, so a scale of 1.5 gives 96 for each.
        float f = 64 * this.scale;
        u0.r_2 color = new u0.r_2(j);
        l0.b_2 content = na.i_2.F(composer, 2015934816, new EffectVariantsContent(obj2, j, intValue));
        // Shifting the caller's flags left by 6 moves them into later argument slots. Mask 896
        // keeps the moved bits 1 to 3 (for example, 4 becomes 256) and mask 458752 keeps the moved
        // bits 10 to 12. 1572864 is then ORed in as a fixed flag.
        int shifted = intValue << 6;
        ChartUtils.TitledText(f, f, str, 0.0f, clickable, color, content, composer, shifted & 896 | 1572864 | shifted & 458752, 8);
        return Unit.INSTANCE;
    }
}
