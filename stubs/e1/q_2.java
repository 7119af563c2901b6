package e1;

/**
 * Stand-in (stubs/) for Compose's PointerInputChange under its obfuscated name: the pointer's
 * position now and before (packed offsets, see t0.c_2), its pointer type h (Compose's PointerType: 1 touch,
 * 2 mouse, 3 stylus, 4 eraser) and whether a handler consumed it (a = consume).
 * The stand-in runtime feeds no input; a test or host that does builds these.
 */
public final class q_2 {
    public final long position;
    public final long previousPosition;
    public final boolean pressed;
    public boolean consumed;
    public int h = 1;

    public q_2(long position, long previousPosition, boolean pressed) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.pressed = pressed;
    }

    public void a() {
        consumed = true;
    }

    public void consume() {
        a();
    }
}
