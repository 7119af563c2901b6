/*
 * Shared two-argument function that returns a new ColorValue with the input's first and third
 * components, alpha and color space, and the given number, as a float, in place of the second
 * component. The number is unboxed before the color's null check, so a null number fails first.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.SuspendFunction2;
import checks.Checks;
import colors.ColorTriple;
import colors.ColorValue;

public final class ColorGreenSetter extends AbstractLogMessage implements SuspendFunction2 {
    public static final ColorGreenSetter INSTANCE = new ColorGreenSetter();

    public ColorGreenSetter() {
        super(2);
    }

    @Override // callbacks.SuspendFunction2
    public final Object invoke(Object color, Object obj) {
        float floatValue = ((Number) obj).floatValue();
        Checks.requireParam(color, "color");
        ColorValue colorValue = (ColorValue) color;
        ColorTriple components = colorValue.components;
        return new ColorValue(new ColorTriple(components.first, floatValue, components.third), colorValue.alpha, colorValue.space);
    }
}
