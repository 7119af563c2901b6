/*
 * A chainable overlay for a circle given by a world-space center and radius. It pulls a fill color
 * from the theme inside a restart group. CircleDrawer does the painting, receiving worldToScreen
 * and this overlay. A modifier carries this overlay's alpha, and hit testing is inherited from
 * ChainedOverlay.
 */
package overlay;

import animation.CircleDrawer;
import app.compose.FrameExtractor;
import app.compose.ToolSets;
import app.ui.ScreenContent;
import compose.runtime.internal.Composer2;
import linalg.Mat3;
import linalg.Vector2;
import modifiers.ModifierCompanion;
import plot.geometry.Bounds2D;
import theme.ThemeLocals2;

public final class CircleOverlay extends ChainedOverlay {
    public final Vector2 center;
    public final float radius;

    public CircleOverlay(Vector2 center, float radius, float alpha, OverlayResolver next) {
        super(alpha, next);
        n6.b_2.B(center, "center");
        this.center = center;
        this.radius = radius;
    }

    @Override
    public ChainedOverlay withAlpha(float newAlpha) {
        float radius = this.radius;
        OverlayResolver overlayResolver = next;
        // Center, radius and next carry over, so only the alpha changes.
        return new CircleOverlay(center, radius, newAlpha, overlayResolver);
    }

    @Override
    public void draw(Mat3 worldToScreen, Bounds2D targetWorldBounds, e0.i_2 $composer, int $changed) {
        n6.b_2.B(worldToScreen, "worldToScreen");
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        Composer2 composerImpl = (Composer2) $composer;
        composerImpl.startRestartGroup(2046727941);
        long fillColor = ((c0.m_2) composerImpl.consume(ThemeLocals2.colorsLocal)).q();
        // CircleDrawer gets this overlay itself, so it reads center and radius from these final
        // fields.
        FrameExtractor.Box(androidx.compose.ui.draw.a_2.d(androidx.compose.ui.draw.a_2.a(ToolSets.wrap(ModifierCompanion.INSTANCE), alpha), new CircleDrawer(worldToScreen, this, fillColor, 1)), composerImpl, 0);
        e0.o1_2 scope = composerImpl.endRestartGroup();
        // Registering ScreenContent lets the composer replay draw with identical arguments.
        if (scope != null) {
            scope.d = new ScreenContent(this, worldToScreen, targetWorldBounds, $changed, 23);
        }
    }
}
