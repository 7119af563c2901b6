/*
 * A shared, stateless function that returns a new color equal to the given one except that its
 * first component is replaced by a float.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import colors.ColorTriple;
import colors.ColorValue;
import functions.SuspendFunction2;

public final class ColorWithAlpha extends AbstractLogMessage implements SuspendFunction2 {
    public static final ColorWithAlpha INSTANCE = new ColorWithAlpha();

    public ColorWithAlpha() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The number is read before the color null check, so a non-number second argument fails
        // first.
        float fFloatValue = ((Number) obj2).floatValue();
        Intrinsics.checkNotNullParameter(obj, "color");
        ColorValue colorValue = (ColorValue) obj;
        // A new value is built and the input is left unchanged, e.g. components (0.2, 0.5, 0.7)
        // with 0.9 give (0.9, 0.5, 0.7) with the same alpha and space.
        return new ColorValue(new ColorTriple(fFloatValue, colorValue.components.second, colorValue.components.third), colorValue.alpha, colorValue.space);
    }
}
