/*
 * Four-argument numeric function that converts each Number to float and packs the four values, in
 * argument order, into a FloatRect.
 */
package expr;

import linalg.FloatRect;

public final class ColorFunction extends NumericFunction4 {
    public static final ColorFunction instance = new ColorFunction();
    public static final ColorFunction Default = instance;

    public ColorFunction() {
        super(null, 31);

    }

    @Override
    public Object compute(Number n1, Number n2, Number n3, Number n4) {
        return new FloatRect(n1.floatValue(), n2.floatValue(), n3.floatValue(), n4.floatValue());
    }
}
