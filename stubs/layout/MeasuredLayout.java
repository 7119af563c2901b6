package layout;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (stubs/) for the MeasureResult that MeasureScope.layout makes: placeChildren() runs the
 * placement block with a PlacementScope of this width.
 */
public final class MeasuredLayout implements MeasureResult, MeasureOutcome, app.layout.MeasureResult, h1.g0_2 {
    public final int width;
    public final int height;
    public final Object placementBlock;

    public MeasuredLayout(int width, int height, Object placementBlock) {
        this.width = width;
        this.height = height;
        this.placementBlock = placementBlock;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void placeChildren() {
        ((Function1<Object, Object>) placementBlock).invoke(new h1.u0_2(width, unit.Direction.Ltr));
    }
}
