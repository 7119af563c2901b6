/*
 * Two-argument function mapping a ColorValue and a fraction to a copy whose first component is the
 * fraction times 360, so 0.25 gives 90; the second and third components, alpha and colour space
 * are kept.
 */
package app.selector;

import colors.ColorTriple;
import colors.ColorValue;

public final class HueScaler extends na.j_2 implements ma.n_2 {

    public static final HueScaler INSTANCE = new HueScaler();

    public HueScaler() {
        super(2);
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        float floatValue = ((Number) obj2).floatValue();
        n6.b_2.B(obj, "color");
        ColorValue colorValue = (ColorValue) obj;
        ColorTriple colorTriple = colorValue.components;
        return new ColorValue(new ColorTriple(floatValue * 360.0d, colorTriple.second, colorTriple.third), colorValue.alpha, colorValue.space);
    }
}
