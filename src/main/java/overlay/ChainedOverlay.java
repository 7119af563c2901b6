/*
 * Base for overlays that render a shape but own no hit targets: each lookup forwards to an
 * optional next resolver. An alpha of zero or below cuts the chain off entirely. Subclasses supply
 * draw, plus withAlpha, which must build a new instance because alpha is final.
 */
package overlay;

import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.Bounds2D;

public abstract class ChainedOverlay implements OverlayDrawer {
    public final float alpha;
    public final OverlayResolver next;

    public ChainedOverlay(float alpha, OverlayResolver next) {
        this.alpha = alpha;
        this.next = next;
    }

    @Override
    public final OverlayResolver findTarget(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        // An overlay faded to 0 returns null even when next would match, so invisible overlays
        // never capture a click.
        if (alpha <= 0.0f) {
            return null;
        }
        // A null next ends the chain with no target.
        OverlayResolver overlayResolver = next;
        if (overlayResolver != null) {
            return overlayResolver.findTarget(click, worldToScreen, targetWorldBounds);
        }
        return null;
    }

    @Override
    public final OverlayResolver findTargetBetween(Vector2 startWorld, Mat3 startModelToWorld, Mat3 worldToTargetModel, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        if (alpha <= 0.0f) {
            return null;
        }
        OverlayResolver overlayResolver = next;
        if (overlayResolver != null) {
            return overlayResolver.findTargetBetween(startWorld, startModelToWorld, worldToTargetModel, targetWorldBounds);
        }
        return null;
    }

    @Override
    public final OverlayResolver findHandle(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        if (alpha <= 0.0f) {
            return null;
        }
        OverlayResolver overlayResolver = next;
        if (overlayResolver != null) {
            return overlayResolver.findHandle(click, worldToScreen, targetWorldBounds);
        }
        return null;
    }

    /**
     * Must return a fresh overlay with the same geometry and next, and only the alpha replaced.
     */
    public abstract ChainedOverlay withAlpha(float newAlpha);
}
