package clip;

import com.bravotec.pap2.ui.world.FullSurfaceLayer;
import linalg.Vector2;

/**
 * A debug message, built only when p() is called: the corners of a full-surface layer's quad on
 * screen, in drawing order.
 */
public final class ClipLambda extends na.j_2 implements ma.a_2 {
    public final FullSurfaceLayer layer;
    public final Vector2 corner1;
    public final Vector2 corner2;
    public final Vector2 corner3;
    public final Vector2 corner4;
    public final int kind;

    public ClipLambda(FullSurfaceLayer layer, Vector2 corner1, Vector2 corner2, Vector2 corner3, Vector2 corner4, int kind) {
        super(0);
        this.layer = layer;
        this.corner1 = corner1;
        this.corner2 = corner2;
        this.corner3 = corner3;
        this.corner4 = corner4;
        this.kind = kind;
    }

    @Override
    public Object p() {
        return "draw quad " + corner1 + " " + corner2 + " " + corner3 + " " + corner4 + " for " + layer.view;
    }
}
