/*
 * Defines the sphere-map image effect as a single shared instance. It declares the effect's
 * parameters, registers its expression name with the model, offers preset expressions, and
 * supplies the GLSL function that does the mapping. The parameters are an image source, countX and
 * countY, an aspect ratio, a model 3D transform defaulting to the identity matrix, and a view
 * transform. The shader casts a ray per output point, turns it by the inverse model transform, and
 * samples the source at the ray's longitude and latitude scaled by the counts.
 */
package app.effects4;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import checks.Intrinsics;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import linalg.FloatRect;
import linalg.Mat4;

public final class SphereMapPresets extends GLImageProcedure implements EffectMaker {
    public static final SphereMapPresets INSTANCE = new SphereMapPresets();


    public SphereMapPresets() {
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.countRange1000.withName("countX"), EffectParameters.countRange1000.withName("countY"), EffectParameters.aspectRatioParam, EffectParameters.transformTemplateParam.withName("model3DTransform").withSeed("Model").withLabel("rotation only").withValueOf(new Mat4(new FloatRect(1.0f, 0.0f, 0.0f, 0.0f), new FloatRect(0.0f, 1.0f, 0.0f, 0.0f), new FloatRect(0.0f, 0.0f, 1.0f, 0.0f), new FloatRect(0.0f, 0.0f, 0.0f, 1.0f))), EffectParameters.viewTransformParam});
    }

    @Override
    public final Effect createEffect(EffectModel effectModel) {
        Intrinsics.checkNotNullParameter(effectModel, "model");
        effectModel.defineValue(this, "sphere-map");
        // The presets are a 20 by 20 tiling shrunk by a uniform 0.75 view scale, and an "apogee"
        // tiling whose model matrix turns the sphere a quarter turn about the x axis. There is
        // also a bare call that leaves every other parameter at its default, and a preview that
        // maps a four-corner gradient instead of source1.
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(sphere-map source1 :countX 20 :countY 20 :viewTransform (mat3-scale-uniform 0.75))", false, true, false, false, 52), new Variant("apogee", "(sphere-map source1 :countX 20 :countY 20 :model3DTransform (mat4 (vec4 1.0 0.0 0.0 0.0) (vec4 0.0 0.0 1.0 0.0) (vec4 0.0 -1.0 0.0 0.0) (vec4 0.0 0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("360°", "(sphere-map source1)", false, false, false, false, 60), new Variant("preview", "(sphere-map (four-corner-gradient  :viewTransform (mat3 (vec3 0.59023035 -0.0 0.0) (vec3 0.0 0.59023035 -0.0) (vec3 0.19921872 0.09277344 1.0)) :color3 (rgba 0.0 0.0 0.0 1.0) :color2 (rgba 1.0 0.3414116 0.8069155 1.0) :color1 (rgba 1.0 0.96722347 0.43434453 1.0) :color4 (rgba 0.0 0.9339631 0.54505044 1.0)) :viewTransform (mat3 (vec3 0.30591655 -0.0 0.0) (vec3 0.0 0.30591655 -0.0) (vec3 -0.014183645 0.055303797 1.0)) :countY 10 :countX 20 :model3DTransform (mat4 (vec4 0.8065578 0.0 -0.5911553 0.0) (vec4 0.5604949 -0.31786856 0.7647255 0.0) (vec4 -0.18790968 -0.9481348 -0.25637937 0.0) (vec4 0.0 0.0 0.0 1.0)))", false, false, false, true, 28)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 engine) {
        // A longitude change of 2π moves u.x by countX, and a latitude change of π moves u.y by
        // countY, with latitude 0 at u.y = 0.5. Only the upper 3×3 of the inverse transform is
        // used, so translation has no effect.
        return "vec4 sphereMap(vec2 pos, vec2 outPos, int countX, int countY, mat4 model3DTransform) {\n    vec3 dir = normalize(vec3(pos.x, pos.y, -1.0));\n    dir = mat3(inverse(model3DTransform)) * dir;\n    vec2 longLat = projEquirectangular(dir);  \n    vec2 u = vec2(-longLat.x/PI*0.5*float(countX), 0.5+longLat.y*float(countY)/PI);\n    return __source__(u);\n}            ";
    }
}
