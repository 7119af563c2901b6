/*
 * Merges named overlay layers, iterating the LinkedHashMap in insertion order. draw calls each
 * layer in turn. Each lookup asks every layer and keeps the last non-null answer, so later layers
 * take precedence. The constructor stores the caller's map itself rather than a copy, so later
 * changes to that map alter what is drawn and hit.
 */
package overlay;

import app.ui.ScreenContent;
import compose.runtime.internal.Composer2;
import java.util.LinkedHashMap;
import java.util.Map;
import linalg.Mat3;
import linalg.Vector2;
import plot.geometry.Bounds2D;

public final class CompositeOverlay implements OverlayDrawer {
    public final LinkedHashMap<String, OverlayDrawer> layers;

    public CompositeOverlay(LinkedHashMap<String, OverlayDrawer> layers) {
        this.layers = layers;
    }

    @Override
    public void draw(Mat3 worldToScreen, Bounds2D targetWorldBounds, e0.i_2 $composer, int $changed) {
        n6.b_2.B(worldToScreen, "worldToScreen");
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        Composer2 composerImpl = (Composer2) $composer;
        composerImpl.startRestartGroup(-55049653);
        // Layers are drawn in insertion order, so a layer added later is drawn after earlier ones.
        for (Map.Entry<String, OverlayDrawer> entry : layers.entrySet()) {
            OverlayDrawer it = entry.getValue();
            // Each child receives a fixed changed mask of 72 rather than this call's $changed.
            it.draw(worldToScreen, targetWorldBounds, composerImpl, 72);
        }
        e0.o1_2 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            scope.d = new ScreenContent(this, worldToScreen, targetWorldBounds, $changed, 20);
        }
    }

    @Override
    public OverlayResolver findTarget(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        // There is no early exit: if layers A and B both match, B's result is returned. An empty
        // map yields null.
        OverlayResolver target = null;
        for (Map.Entry<String, OverlayDrawer> entry : layers.entrySet()) {
            OverlayDrawer drawer = entry.getValue();
            OverlayResolver newTarget = drawer.findTarget(click, worldToScreen, targetWorldBounds);
            if (newTarget != null) {
                target = newTarget;
            }
        }
        return target;
    }

    @Override
    public OverlayResolver findTargetBetween(Vector2 startWorld, Mat3 startModelToWorld, Mat3 worldToTargetModel, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        // The same last-non-null-wins rule as findTarget applies to the between-points search.
        OverlayResolver target = null;
        for (Map.Entry<String, OverlayDrawer> entry : layers.entrySet()) {
            OverlayDrawer drawer = entry.getValue();
            OverlayResolver newTarget = drawer.findTargetBetween(startWorld, startModelToWorld, worldToTargetModel, targetWorldBounds);
            if (newTarget != null) {
                target = newTarget;
            }
        }
        return target;
    }

    @Override
    public OverlayResolver findHandle(Vector2 click, Mat3 worldToScreen, Bounds2D targetWorldBounds) {
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        // Handle lookup also scans every layer and keeps the last match.
        OverlayResolver target = null;
        for (Map.Entry<String, OverlayDrawer> entry : layers.entrySet()) {
            OverlayDrawer drawer = entry.getValue();
            OverlayResolver newTarget = drawer.findHandle(click, worldToScreen, targetWorldBounds);
            if (newTarget != null) {
                target = newTarget;
            }
        }
        return target;
    }
}
