package layout;

/** Stand-in (stubs/) for Compose's MeasureResult: a measured size and the block that places the children. */
public interface MeasureResult {
    int getWidth();

    int getHeight();

    void placeChildren();
}
