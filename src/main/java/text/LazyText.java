package text;

/**
 * A log line built only when the logger asks for it. Kind 24: the effect group that a name finds
 * in a group list (null when the name is unknown).
 */
public final class LazyText implements functions.ActionCallback {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public LazyText(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return "findGroup " + first + " in " + third + ": " + second;
    }
}
