package layout;

/**
 * Stand-in (stubs/) for Compose's MeasureScope: the density to convert dp and px, and layout(),
 * which makes the MeasureResult of a given size with the block that places the children.
 */
public interface MeasureScope {
    float getDensity();

    default float toPx(float dp) {
        return dp * getDensity();
    }

    default float toPx(int dp) {
        return dp * getDensity();
    }

    default float toDp(int px) {
        return px / getDensity();
    }

    default MeasuredLayout layout(int width, int height, Object alignmentLines, Object placementBlock) {
        return new MeasuredLayout(width, height, placementBlock);
    }
}
