package v;

import shapes.RoundedShape;

/**
 * Stand-in (stubs/) for Compose's RoundedCornerShape builders under their obfuscated holder name: a
 * one size for all corners (field a is CircleShape), b four corners, c four with Kotlin's default mask
 * (a set bit keeps that corner at 0).
 */
public final class g_2 {
    public static final RoundedShape a = RoundedShape.CIRCLE;

    private g_2() {
    }

    public static RoundedShape a(float all) {
        return RoundedShape.of(all);
    }

    public static RoundedShape b(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return new RoundedShape(false, topStart, topEnd, bottomEnd, bottomStart);
    }

    public static RoundedShape c(float topStart, float topEnd, float bottomEnd, int mask) {
        return new RoundedShape(false, (mask & 1) != 0 ? 0 : topStart, (mask & 2) != 0 ? 0 : topEnd,
                (mask & 4) != 0 ? 0 : bottomEnd, 0);
    }
}
