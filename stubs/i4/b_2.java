package i4;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (stubs/) for accompanist's SystemUiController file statics under their shrunk holder name: b is
 * BlackScrimmed, the transform that lays the black scrim (systembars.SystemBarsDefaults.scrim) over a bar colour for
 * light content (boxed colours, u0.r_2).
 */
public final class b_2 {
    public static final Function1<Object, Object> b = color -> new u0.r_2(
            graphics.ColorStore.compositeOver(systembars.SystemBarsDefaults.scrim.a, ((u0.r_2) color).a));

    private b_2() {
    }
}
