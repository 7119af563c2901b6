package app.selector;

import app.ui2.Lambda;
import colors.ArgbColor;
import functions.Evaluator;
import intrinsics.Intrinsics;

/**
 * Stateless mapper from ArgbColor to its packed ARGB int. A null argument fails the check.
 */
public final class ColorValueMapper extends Lambda implements Evaluator {
    public static final ColorValueMapper INSTANCE = new ColorValueMapper();

    public ColorValueMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        return ((ArgbColor) obj).toArgb();
    }
}
