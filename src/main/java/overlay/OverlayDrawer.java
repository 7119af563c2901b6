/*
 * Adds a composable draw step to OverlayResolver's hit-testing contract.
 */
package overlay;

import linalg.Mat3;
import plot.geometry.Bounds2D;

public interface OverlayDrawer extends OverlayResolver {
    void draw(Mat3 worldToScreen, Bounds2D targetWorldBounds, e0.i_2 $composer, int changed);
}
