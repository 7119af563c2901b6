package app.dispatch;

/**
 * Stand-in (stubs/) for Compose foundation's PointerDirectionConfig under its shrunk name: the main and
 * cross axis of a packed offset, and the packed offset of a main and a cross change
 * (app.dispatch.AxisConverter implements it).
 */
public interface g1_2 {
    float toFloatX(long offset);

    float toFloatY(long offset);

    long offsetOf(float mainChange, float crossChange);
}
