/*
 * A shared, stateless function that takes a color value and returns the first of its three
 * components as a float. A null argument is rejected.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import colors.ColorValue;
import functions.Evaluator;

public final class ColorRedGetter extends AbstractLogMessage implements Evaluator {
    public static final ColorRedGetter INSTANCE = new ColorRedGetter();

    public ColorRedGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "c");
        // Only components.first is read, and alpha and color space are ignored.
        return (float) ((ColorValue) obj).components.first;
    }
}
