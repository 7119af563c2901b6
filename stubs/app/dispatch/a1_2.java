package app.dispatch;

/** Stand-in (stubs/) for Compose foundation's DraggableState under its shrunk name: dragBy moves the dragged thing by a delta (y.y2_2, the slider's, implements it). */
public interface a1_2 {
    void dragBy(float delta);
}
