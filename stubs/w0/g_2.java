package w0;

/**
 * Stand-in (stubs/) for Compose's DrawScope under its obfuscated name: h is the size; k0 drawRect
 * and P drawLine with Kotlin's default mask, drawCircle a filled circle of a radius round a centre (packed offset).
 * The stand-in runtime draws nothing.
 */
public interface g_2 extends b2.b_2 {
    long h();

    static void k0(g_2 scope, long color, long topLeft, long size, float alpha, Object style, int mask) {
    }

    static void P(g_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
    }

    static void drawCircle(g_2 scope, long color, float radius, long center) {
    }
}
