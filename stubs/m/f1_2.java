package m;

/**
 * Stand-in (stubs/) for Compose's Transition under its obfuscated name: b the current state, d the
 * target, c the segment between them. The stand-in runtime runs no frames, so a transition is at its
 * target as soon as it is set.
 */
public final class f1_2 {
    private Object current;
    private Object target;

    public f1_2(Object state) {
        this.current = state;
        this.target = state;
    }

    public void setTarget(Object state) {
        target = state;
        current = state;
    }

    public Object b() {
        return current;
    }

    public Object d() {
        return target;
    }

    public a1_2 c() {
        return new a1_2(current, target);
    }
}
