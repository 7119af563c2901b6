/*
 * Builds a new ColorValue whose ColorTriple keeps the first and third components and takes the
 * second from the numeric argument. Alpha and space are carried over from the input color.
 */
package app.selector;

import colors.ColorTriple;
import colors.ColorValue;

public final class WithAlpha extends na.j_2 implements ma.n_2 {
    public static final WithAlpha instance = new WithAlpha();

    public WithAlpha() {
        super(2);
    }

    @Override
    public final Object C(Object colorObj, Object alphaObj) {
        // alphaObj must be a Number: 0.4 with components (a, b, c) yields (a, 0.4, c).
        float f = ((Number) alphaObj).floatValue();
        n6.b_2.B(colorObj, "color");
        ColorValue colorA = (ColorValue) colorObj;
        ColorTriple current = colorA.components;
        ColorTriple components = new ColorTriple(current.first, f, current.third);
        return new ColorValue(components, colorA.alpha, colorA.space);
    }
}
