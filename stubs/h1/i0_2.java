package h1;

/**
 * Stand-in (stubs/) for Compose's MeasureScope under its obfuscated name: T is layout(width,
 * height, alignment lines, placement block), x turns dp into px, O rounds dp to whole px (roundToPx:
 * an infinite size gives Constraints.Infinity). See layout.MeasureScope.
 */
public interface i0_2 extends layout.MeasureScope, b2.b_2 {
    default layout.MeasuredLayout T(int width, int height, Object alignmentLines, Object placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }

    @Override
    default float toPx(float dp) {
        return x(dp);
    }

    default int O(float dp) {
        float px = x(dp);
        return Float.isInfinite(px) ? Integer.MAX_VALUE : Math.round(px);
    }
}
