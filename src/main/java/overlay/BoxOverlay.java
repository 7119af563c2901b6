/*
 * A chainable overlay that shows a guide box between two world-space corners inside a Compose
 * restart group. It takes fill and glow colors from the theme and derives a third line color from
 * the glow. Hit testing is inherited unchanged from ChainedOverlay. Painting is handed to
 * GuideDrawer through a draw modifier, layered over one that receives this overlay's alpha.
 */
package overlay;

import app.compose.FrameExtractor;
import app.compose.ToolSets;
import app.ui.ScreenContent;
import colors.ColorStore;
import compose.runtime.internal.Composer2;
import linalg.Mat3;
import linalg.Vector2;
import modifiers.ModifierCompanion;
import plot.geometry.Bounds2D;
import theme.ThemeLocals2;

public final class BoxOverlay extends ChainedOverlay {
    public final Vector2 bottomLeft;
    public final Vector2 topRight;

    public BoxOverlay(Vector2 bottomLeft, Vector2 topRight, float alpha, OverlayResolver next) {
        super(alpha, next);
        n6.b_2.B(bottomLeft, "bottomLeft");
        n6.b_2.B(topRight, "topRight");
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
    }

    @Override
    public ChainedOverlay withAlpha(float newAlpha) {
        Vector2 topRight = this.topRight;
        // Keeps both corners and the next resolver, so only the alpha changes.
        return new BoxOverlay(bottomLeft, topRight, newAlpha, this.next);
    }

    @Override
    public void draw(Mat3 worldToScreen, Bounds2D targetWorldBounds, e0.i_2 $composer, int $changed) {
        n6.b_2.B(worldToScreen, "worldToScreen");
        n6.b_2.B(targetWorldBounds, "targetWorldBounds");
        Composer2 composerImpl = (Composer2) $composer;
        composerImpl.startRestartGroup(-1407094327);
        e0.s2_2 colorsLocal = ThemeLocals2.colorsLocal;
        long fillColor = ((c0.m_2) composerImpl.consume(colorsLocal)).q();
        long glowColor = ((c0.m_2) composerImpl.consume(colorsLocal)).i();
        // Copies glowColor with its first component set to 0.4. Mask 14 leaves the other three
        // arguments at their defaults.
        long lineColor = ColorStore.copy$default(glowColor, 0.4f, 0.0f, 0.0f, 0.0f, 14);
        FrameExtractor.Box(androidx.compose.ui.draw.a_2.d(androidx.compose.ui.draw.a_2.a(ToolSets.wrap(ModifierCompanion.INSTANCE), alpha), new GuideDrawer(worldToScreen, targetWorldBounds, this, fillColor, glowColor, lineColor)), composerImpl, 0);
        e0.o1_2 scope = composerImpl.endRestartGroup();
        // A non-null scope receives a ScreenContent holding the same arguments, so the composer
        // can rerun this draw on recomposition.
        if (scope != null) {
            scope.d = new ScreenContent(this, worldToScreen, targetWorldBounds, $changed, 22);
        }
    }
}
