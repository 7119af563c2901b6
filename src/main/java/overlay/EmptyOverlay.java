/*
 * A shared overlay that shows nothing and resolves nothing. draw opens and closes an empty restart
 * group, and every lookup returns null. It can fill any OverlayDrawer slot where no overlay should
 * appear.
 */
package overlay;

import app.ui.ScreenContent;
import compose.runtime.internal.Composer2;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.Bounds2D;

public final class EmptyOverlay implements OverlayDrawer {
    public static final EmptyOverlay INSTANCE = new EmptyOverlay();

    @Override
    public void draw(Mat3 worldToScreen, Bounds2D targetWorldBounds, e0.i_2 $composer, int $changed) {
        n6.b_2.B(worldToScreen, "worldToScreen");
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        Composer2 composerImpl = (Composer2) $composer;
        composerImpl.startRestartGroup(1819902225);
        // The body is empty when bit 0 of $changed is set or the composer is not skipping.
        // Otherwise the group is skipped, so no branch emits content.
        if (($changed & 1) != 0 || !composerImpl.skipping()) {
        } else {
            composerImpl.skipToGroupEnd();
        }
        e0.o1_2 scope = composerImpl.endRestartGroup();
        // The ScreenContent restart keeps recomposition consistent, even though there is nothing
        // to redraw.
        if (scope != null) {
            scope.d = new ScreenContent(this, worldToScreen, targetWorldBounds, $changed, 24);
        }
    }

    @Override
    public OverlayResolver findTarget(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        // Only targetWorldBounds is null-checked; click and worldToScreen are ignored.
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        return null;
    }

    @Override
    public OverlayResolver findTargetBetween(Vector2 startWorld, Mat3 startModelToWorld, Mat3 worldToTargetModel, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        return null;
    }

    @Override
    public OverlayResolver findHandle(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        return null;
    }
}
