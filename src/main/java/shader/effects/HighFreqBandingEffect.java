/*
 * Builds a banding effect that tiles the frame into cells sized by the model transform. It moves
 * each pixel toward the closest-colored sample found on a few vertical and horizontal lines of its
 * cell. createEffect binds high-freq-banding and builds four presets as keyword overrides. The
 * other overrides delegate to ComposeHelpersKt.
 */
package shader.effects;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class HighFreqBandingEffect extends GLImageProcedure implements EffectMaker {
    public static final HighFreqBandingEffect INSTANCE = new HighFreqBandingEffect();

    public HighFreqBandingEffect() {
        super(createParameters());
    }

    private static Object[] createParameters() {
        // count defaults to 4, and intensity defaults to 1 with a random offset. scaleX and scaleY
        // range over 0.0001..10000 with default 1. They multiply the pixel coordinate before it
        // wraps inside the cell, so large values repeat the source many times per cell.
        return new Object[] {EffectParameters.imageSourceMapped, EffectParameters.source2SourcesMapped, EffectParameters.countCount.withValueOf(4), EffectParameters.intensityParam.withValueOf(Double.valueOf(1.0d)).withRandomOffset(), ColumnLayout.range(0.0001d, 10000.0d, EffectParameters.templateOffsetScaledWider.withName("scaleX")).withValueOf(Double.valueOf(1.0d)).withDefaultMode(), ColumnLayout.range(0.0001d, 10000.0d, EffectParameters.templateOffsetScaledWider.withName("scaleY")).withValueOf(Double.valueOf(1.0d)).withDefaultMode(), EffectParameters.modelTransformParam};
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.defineValue(this, "high-freq-banding");
        // high contrast uses intensity -2, which pushes the result away from the closest sample
        // rather than toward it.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[] {new Variant("default", "(high-freq-banding source1)", false, true, false, false, 52), new Variant("high contrast", "(high-freq-banding source1 :intensity -2.0 :scaleY 20.0)", false, false, true, false, 44), new Variant("minimal", "(high-freq-banding source1 :intensity 1.0 :scaleY 1.4 :count 2 :scaleX 8.0)", false, false, false, false, 60), new Variant("cross-stitch", "(high-freq-banding source1 :intensity 2.0 :scaleX 22.546459866816512 :scaleY 604.7663327478508 :count 11 :modelTransform (mat3 (vec3 0.69092673 0.0 0.0) (vec3 0.0 0.69092673 -0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60)}));
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public String getShaderSource(Environment2 env) {
        // The cell is the scaledDim grid square around p, shifted by offset = scaledDim/2 -
        // translation, and dim uses source2's size when given. Even samples lie on vertical lines
        // at fraction d of the width and odd ones on horizontal lines, the other coordinate being
        // scaled p wrapped by mod. d = floor(i/2)/N with N = max(1, floor(count/2)-1). For count
        // 4, N is 1, so samples 0 and 1 sit on the bottomLeft edges and 2 and 3 on the topRight
        // edges.
        return "vec4 highFreqBanding(vec2 pos, vec2 outPos, float intensity, int count, vec2 sourceDim, vec2 source2Dim, int source2_specified, float scaleX, float scaleY, mat3 modelTransform) {\n    vec4 color = __source__(pos);\n    vec4 bestColor = color;\n    float bestDist = 1e9;        \n\n    float resolution = length(modelTransform[0].xy);\n    float scale = 1.0/ resolution;\n    vec2 p =  pos;\n\n    vec2 dim = (source2_specified!=0) ? vec2(source2Dim.x/source2Dim.y-1.0/source2Dim.y, 1.0-1.0/source2Dim.y) : vec2(sourceDim.x/sourceDim.y-1.0/sourceDim.y, 1.0-1.0/sourceDim.y);\n    vec2 orig = (modelTransform*vec3(0.0, 0.0, 1.0)).xy;\n\n    vec2 scaledDim = mat2(modelTransform)*(2.0*dim);\n    vec2 offset = scaledDim/2.0 - orig;\n    vec2 bottomLeft = floor((p+offset)/scaledDim)*scaledDim - offset;\n    vec2 topRight = ceil((p+offset)/scaledDim)*scaledDim - offset;\n//    vec2 bottomLeft = (floor((p+offset)/scaledDim+0.5)-0.5)*scaledDim - offset;\n//    vec2 topRight = (ceil((p+offset)/scaledDim+0.5)-0.5)*scaledDim - offset;\n\n    float dist;\n    vec2 pp;\n    vec4 c;\n\n    float N = max(1.0, floor(float(count)/2.0)-1.0);\n    for(float i=0.0; i<float(count); ++i) {\n        float d = floor(i/2.0)/N;\n        if (mod(i, 2.0)==0.0) {\n            pp = vec2(bottomLeft.x + d*(topRight.x-bottomLeft.x), bottomLeft.y + mod(p.y*scaleY, topRight.y-bottomLeft.y));\n            c = (source2_specified!=0) ? __source2__(pp) : __source__(pp);\n            dist = length(color-c);\n            if (dist<bestDist) {\n                bestDist = dist;\n                bestColor = c;\n            }\n        }\n        else {\n            pp = vec2(bottomLeft.x + mod(p.x*scaleX, topRight.x-bottomLeft.x), bottomLeft.y + d*(topRight.y-bottomLeft.y));\n            c = (source2_specified!=0) ? __source2__(pp) : __source__(pp);\n            dist = length(color-c);\n            if (dist<bestDist) {\n                bestDist = dist;\n                bestColor = c;\n            }\n        }\n    }\n\n    return mix(color, bestColor, intensity);\n\n}            ";
    }

    public ProxyEffect getProProxy() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
