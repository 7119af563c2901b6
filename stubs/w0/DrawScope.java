package w0;

/** Stand-in (stubs/): Compose's DrawScope under another name; see w0.g_2 (drawLine hands on to P). */
public interface DrawScope extends g_2 {
    static void drawLine(g_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        g_2.P(scope, color, start, end, strokeWidth, cap, mask);
    }
}
