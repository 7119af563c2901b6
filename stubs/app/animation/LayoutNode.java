package app.animation;

/**
 * Stand-in (stubs/) for Compose's MeasureScope under a made-up name: place is its layout(width,
 * height, alignmentLines, placementBlock), handed on to the stand-in layout.MeasureScope.
 */
public interface LayoutNode extends layout.MeasureScope {
    default layout.MeasuredLayout place(int width, int height, Object alignmentLines, Object placementBlock) {
        return layout(width, height, alignmentLines, placementBlock);
    }
}
