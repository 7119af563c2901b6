package y;

/**
 * Stand-in (stubs/) for Compose material's SliderDraggableState under its obfuscated name: b is the
 * isDragging state; dragBy hands a delta on to the slider's onDelta (a DraggableState, app.dispatch.a1_2).
 */
public final class y2_2 implements app.dispatch.a1_2 {
    public final e0.b1_2 b = new compose.runtime.internal.Flag<>(Boolean.FALSE);
    private final ma.k_2 onDelta;

    public y2_2(ma.k_2 onDelta) {
        this.onDelta = onDelta;
    }

    @Override
    public void dragBy(float delta) {
        onDelta.G(delta);
    }
}
