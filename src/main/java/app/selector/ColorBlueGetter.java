/*
 * Shared evaluator that takes a ColorValue and returns the third entry of its components triple
 * narrowed to a Float; a null argument is rejected by Checks.requireParam.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import callbacks.Evaluator;
import checks.Checks;
import colors.ColorValue;

public final class ColorBlueGetter extends AbstractLogMessage implements Evaluator {
    public static final ColorBlueGetter INSTANCE = new ColorBlueGetter();

    public ColorBlueGetter() {
        super(1);
    }

    @Override // callbacks.Evaluator
    public final Object invoke(Object c) {
        Checks.requireParam(c, "c");
        return Float.valueOf((float) ((ColorValue) c).components.third);
    }
}
