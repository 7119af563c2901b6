package drawing;

/** Stand-in (stubs/): Compose's DrawScope under another name; see w0.g_2 (its drawLine, P, under the name the file gives it). */
public interface DrawScope extends w0.DrawScope {
    static void drawRectOutline$default(w0.g_2 scope, long color, long start, long end, float strokeWidth, int cap, int mask) {
        w0.g_2.P(scope, color, start, end, strokeWidth, cap, mask);
    }
}
