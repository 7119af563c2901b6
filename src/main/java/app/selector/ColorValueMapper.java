package app.selector;

import app.ui2.Lambda;
import colors.ColorValue;
import functions.Evaluator;
import intrinsics.Intrinsics;

/**
 * Stateless mapper from ColorValue to its packed ARGB int. A null argument fails the check.
 */
public final class ColorValueMapper extends Lambda implements Evaluator {
    public static final ColorValueMapper INSTANCE = new ColorValueMapper();

    public ColorValueMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return ((ColorValue) obj).toArgb();
    }
}
