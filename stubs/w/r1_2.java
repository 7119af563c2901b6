package w;

/**
 * Stand-in (stubs/) for Compose foundation's TextFieldScrollerPosition under its obfuscated name: b() is the
 * scroll offset, e the state of the field's orientation (an o.f1_2).
 */
public final class r1_2 {
    public final compose.runtime.internal.Flag<Float> offset;
    public final compose.runtime.internal.Flag<o.f1_2> e;

    public r1_2(o.f1_2 orientation, float initialOffset) {
        this.e = new compose.runtime.internal.Flag<>(orientation);
        this.offset = new compose.runtime.internal.Flag<>(initialOffset);
    }

    public float b() {
        return offset.getValue();
    }
}
