/*
 * A shared, stateless function that takes a color value and returns its alpha as a float. A null
 * argument is rejected by the non-null check.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import checks.Intrinsics;
import colors.ColorValue;
import functions.Evaluator;

public final class ColorAlphaGetter extends AbstractLogMessage implements Evaluator {
    public static final ColorAlphaGetter INSTANCE = new ColorAlphaGetter();

    public ColorAlphaGetter() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "c");
        // The alpha field is cast to float, so a wider numeric field loses precision here.
        return (float) ((ColorValue) obj).alpha;
    }
}
