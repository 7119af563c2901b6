/*
 * Preview effect for the perspective effect, set up with fixed default parameters and a serialized
 * expression of the preview it shows.
 */
package app.effects2;

import app.core.Flow;
import app.effects4.CameraMatrices;
import app.effects4.PerspectiveEffect;
import linalg.Matrices;
import app.util.MapUtils;
import expr.Color2;
import expr.ConstantExpr;

public final class PerspectiveCheckerboardNode extends PreviewModifierEffect {

    public PerspectiveCheckerboardNode(EditSession session) {
        // model3DTransform wraps CameraMatrices.CAMERA_TRANSFORM as a constant, viewTransform is
        // the raw identity matrix, highFreqColor is DefaultShape.HIGH_FREQ_COLOR at alpha 0.25,
        // and procedural is true. The last argument is s-expression text for a perspective over an
        // image view of a checkerboard, with its transforms and filter settings written out.
        super(session, "perspective", PerspectiveEffect.INSTANCE,
                MapUtils.mapOf(
                        new Flow("model3DTransform", new ConstantExpr(CameraMatrices.CAMERA_TRANSFORM)),
                        new Flow("viewTransform", Matrices.identity()),
                        new Flow("highFreqColor", new ConstantExpr(Color2.withAlpha(DefaultShape.HIGH_FREQ_COLOR, 0.25f))),
                        new Flow("procedural", Boolean.TRUE)),
                "(perspective (image-view  :image (checkerboard  :color1 (rgba 0.423 0.168 0.462 1.0) :procedural #t :viewTransform (mat3 (vec3 0.357 0.0 0.0) (vec3 0.0 0.357 0.0) (vec3 0.0 0.0 1.0))) :transform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :minFilter 9728 :magFilter 9728 :wrapX 10497 :wrapY 10497 :borderColor (rgba 0.0 0.0 0.0 0.0)) :model3DTransform (mat4 (vec4 1.0 0.0 0.0 0.0) (vec4 0.0 0.7951263 0.60643965 0.0) (vec4 0.0 -0.6064438 0.7951209 0.0) (vec4 0.0 0.0 -1.0 1.0)) :highFreqColor (rgba 0.423 0.168 0.462 1.0))");
    }
}
