/*
 * Hit-testing contract for overlays. Each lookup takes a click, or a start point with transforms,
 * plus the target's world bounds, and returns the matching resolver or null.
 */
package overlay;

import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.Bounds2D;

public interface OverlayResolver {
    OverlayResolver findTarget(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds);

    OverlayResolver findTargetBetween(Vector2 startWorld, Mat3 startModelToWorld, Mat3 worldToTargetModel, Bounds2D targetWorldBounds);

    OverlayResolver findHandle(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds);
}
