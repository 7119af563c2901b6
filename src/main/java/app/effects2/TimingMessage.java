package app.effects2;

/** A debug message, built only when p() is called, giving the milliseconds since startNanos (0 when logging was off at the start). */
public final class TimingMessage extends na.j_2 implements ma.a_2 {
    public final EditorViewModel2 owner;
    public final long startNanos;
    public final int kind;

    public TimingMessage(EditorViewModel2 owner, long startNanos, int kind) {
        super(0);
        this.owner = owner;
        this.startNanos = startNanos;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "Evaluated in " + (System.nanoTime() - startNanos) / 1000000L + " ms";
    }
}
