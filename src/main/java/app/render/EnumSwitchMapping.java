/*
 * Fills a static table, sized by the length of m.j_2.f(4), that maps index 3 to 1, 1 to 2, 0 to 3
 * and 2 to 4; other indices stay 0.
 */
package app.render;

public abstract class EnumSwitchMapping {
    public static final int[] mapping;

    static {
        int[] ordinals = new int[m.j_2.f(4).length];
        try {
            ordinals[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[2] = 4;
        } catch (NoSuchFieldError e) {}
        mapping = ordinals;
    }
}
