/*
 * Implements a two-argument function that copies a color, putting the given number in its middle
 * component and keeping the first and third components, alpha and color space. A shared instance
 * is exposed as INSTANCE.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.SuspendFunction2;
import colors.ColorTriple;
import colors.ColorValue;

public final class ColorAlphaSetter extends AbstractLogMessage implements SuspendFunction2 {
    public static final ColorAlphaSetter INSTANCE = new ColorAlphaSetter();

    public ColorAlphaSetter() {
        super(2);
    }

    @Override // ma.SuspendFunction2
    public final Object invoke(Object colorObj, Object amount) {
        // Any Number subclass is accepted; only its float value is used.
        float f2 = ((Number) amount).floatValue();
        n6.b_2.B(colorObj, "color");
        ColorValue color = (ColorValue) colorObj;
        // Copies the color, replacing only its second component
        return new ColorValue(new ColorTriple(color.components.first, f2, color.components.third), color.alpha, color.space);
    }
}
