/*
 * Callback that copies its stored layer settings onto whatever c0_2 scope it is given, each time
 * it runs. It holds no state beyond its five final fields, so the same instance can be applied
 * repeatedly.
 */
package drawcache;

import kotlin.Unit;
import u0.c0_2;
import u0.e0_2;

/**
 * Applies the stored elevation, shape, clip and colors to a graphics layer scope.
 */
public final class GraphicsLayerBlock extends na.j_2 implements ma.k_2 {
	public final float elevation;
    public final e0_2 shape;
    public final boolean clip;
    public final long ambientShadowColor;
    public final long spotShadowColor;

    public GraphicsLayerBlock(final float elevation, final e0_2 shape, final boolean clip, final long ambientShadowColor, final long spotShadowColor) {
        super(1);
        this.elevation = elevation;
        this.shape = shape;
        this.clip = clip;
        this.ambientShadowColor = ambientShadowColor;
        this.spotShadowColor = spotShadowColor;
    }

    @Override
    public Object G(final Object o) {
        final c0_2 layerScope = (c0_2)o;
        n6.b_2.B(layerScope, "$this$graphicsLayer");
        // Elevation is stored unscaled and multiplied by the scope's density on each call; for
        // example, elevation 4 at density 2.5 sets C to 10.0.
        layerScope.C = layerScope.getDensity() * this.elevation;
        e0_2 layerShape = this.shape;
        n6.b_2.B(layerShape, "<set-?>");
        layerScope.K = layerShape;
        layerScope.L = this.clip;
        layerScope.D = this.ambientShadowColor;
        layerScope.E = this.spotShadowColor;
        return Unit.INSTANCE;
    }

	
}
