/*
 * A one-argument function that reads the first component of a ColorValue and returns it divided by
 * 360 as a Float. It is shared through INSTANCE.
 */
package app.selector;

import colors.ColorValue;

public final class DegreesToFraction extends na.j_2 implements ma.k_2 {
    public static final DegreesToFraction INSTANCE = new DegreesToFraction();

    public DegreesToFraction() {
        super(1);
    }

    @Override
    public final Object G(Object c) {
        n6.b_2.B(c, "c");
        // A first component of 180 yields 0.5f, and 360 yields 1.0f.
        return Float.valueOf(((float) ((ColorValue) c).components.first) / 360.0f);
    }
}
