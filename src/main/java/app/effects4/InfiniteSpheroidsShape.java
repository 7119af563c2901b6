/*
 * Supplies an endless grid of spheres, one per unit cell, sized by the radius parameter, and
 * reports a maximum texture size of 256.
 */
package app.effects4;

import animation.ParamTransformer;
import app.imagefx.ui.UiUtilsKt;
import expr.EffectParameters;

public final class InfiniteSpheroidsShape extends SdfShape {
    public static final InfiniteSpheroidsShape instance = new InfiniteSpheroidsShape();

    public InfiniteSpheroidsShape() {
        super("infinite-spheroids", new ParamTransformer(10, UiUtilsKt.singletonListOf(EffectParameters.radiusParam.withValueOf(0.4d))), 2);
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    @Override // app.effects4.SdfShape
    public final String getSdfCode() {
        // Sphere centres lie at half-integer points, and because q stays near the range -0.5 to
        // 0.5, round(q) is normally zero; the default radius 0.4 gives spheres of radius 0.2 with
        // gaps of 0.6 between neighbours.
        return "float sdf(vec3 p, float radius) {\n    //return length(abs(sin(p)))-0.3; // for not quite spheres - but slower...\n    vec3 q = mod(p, 1.0) - 0.5; // just to not be inside a sphere to start with but could also be solved with custom modelTransform\n    return length(q-round(q))-radius*0.5;\n    //return length(p-round(p))-radius*0.5;\n}            ";
    }
}
