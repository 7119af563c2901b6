package x0;

/** Stand-in (stubs/) for Compose's Painter under its obfuscated name: what it would paint (a drawable's resource id); it draws nothing.
 * draw is Painter's DrawScope.draw(size, alpha) translated to topLeft. */
public class b_2 {
    public final Object source;

    public b_2(Object source) {
        this.source = source;
    }

    public void draw(w0.g_2 scope, long topLeft, long size, float alpha) {
    }
}
