package w;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldState (the core text field's state) under its
 * obfuscated name: a its text delegate, b() whether the field has focus, c() its current layout (or
 * null), g the coordinates of the whole field (null until placed).
 */
public class t1_2 {
    public y0_2 a;
    public boolean hasFocus;
    public u1_2 layoutResult;
    public h1.s_2 g;
    /** The running input session, ended when the field loses focus. */
    public Object inputSession;

    public t1_2(y0_2 textDelegate) {
        this.a = textDelegate;
    }

    public boolean b() {
        return hasFocus;
    }

    public u1_2 c() {
        return layoutResult;
    }
}
