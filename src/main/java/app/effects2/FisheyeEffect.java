/*
 * Preview modifier effect built with the key "fisheye", defaults of intensity 1.0, an identity
 * viewTransform and procedural true, and a sample S-expression applying fisheye to a checkerboard.
 * It is Pro tier instead of Effect's Free default.
 */
package app.effects2;

import base.Flow;
import categories.Category;
import collections.MapUtils;
import billing.Availability;
import linalg.Matrices;

public final class FisheyeEffect extends PreviewModifierEffect {
    public FisheyeEffect(EffectModel effectModel) {
        super(effectModel, "fisheye", Category.INSTANCE, MapUtils.mapOf(new Flow[]{new Flow("intensity", Double.valueOf(1.0d)), new Flow("viewTransform", Matrices.identity()), new Flow("procedural", Boolean.TRUE)}), "(fisheye (checkerboard  :color1 (rgba 0.423 0.168 0.462 1.0)) :intensity 1.3 :highFreqColor (rgba 0.423 0.168 0.462 1.0) :viewTransform (mat3 (vec3 1.17 0.0 0.0) (vec3 0.0 1.17 0.0) (vec3 0.0 0.0 1.0)))");
        this.tier = Availability.Pro;
    }
}
