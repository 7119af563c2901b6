/*
 * Builds an effect that bends each colour channel inside a smooth band. Samples whose position
 * falls in a strip across one axis of that channel's transform are shifted along the other axis,
 * and the red, green and blue components come from three separately shifted samples. The mode
 * setting chooses whether red's copy of the shared model transform has its translation reflected,
 * negated or left alone, while green and blue use it unchanged.
 */
package shader.effects;

import collect.MapHelpers;
import app.compose.ColumnLayout;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import app.effect.GLImageProcedure;
import tuple.KeyValue;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import java.util.List;

public final class RgbSpikeEffect extends GLImageProcedure implements EffectMaker {
    public static final RgbSpikeEffect instance;

    static {
        RgbSpikeEffect it = new RgbSpikeEffect();
        instance = it;
    }

    public RgbSpikeEffect() {
        // Default mode 1 is axial symmetry and power starts at 0 within -1..1. Each channel matrix
        // is a 0.2 uniform scale followed by a y translation of -0.1, 0 or 0.1 for red, green and
        // blue.
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.modeParam.withValueOf(Integer.valueOf(1)).withExtras(MapHelpers.mapFrom(new KeyValue[]{new KeyValue(Integer.valueOf(0), "grouped"), new KeyValue(Integer.valueOf(1), "axial symmetry"), new KeyValue(Integer.valueOf(2), "point symmetry")})), ColumnLayout.withRange(-1.0d, 1.0d, EffectParameters.powerParam).withValueOf(Double.valueOf(0.0d)), EffectParameters.modelTransformParam.withCount(20), EffectParameters.redTransformParam.withValueOf(UiUtilsKt.translateMatrix(Double.valueOf(0.0d), -0.1d).times(UiUtilsKt.uniformScaleMatrix(Double.valueOf(0.2d)))), EffectParameters.greenTransformParam.withValueOf(UiUtilsKt.translateMatrix(Double.valueOf(0.0d), Double.valueOf(0.0d)).times(UiUtilsKt.uniformScaleMatrix(Double.valueOf(0.2d)))), EffectParameters.blueTransformParam.withValueOf(UiUtilsKt.translateMatrix(Double.valueOf(0.0d), 0.1d).times(UiUtilsKt.uniformScaleMatrix(Double.valueOf(0.2d))))});
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final EffectMakerDelegate createPanel() {
        return new EffectMakerDelegate(this);
    }

    public final ProxyEffect createPlusPort() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public final Effect createEffect(EffectModel effectModel) {
        effectModel.defineValue(this, "rgb-spike");
        return effectModel.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(rgb-spike source1)", false, true, false, false, 52), new Variant("zero", "(rgb-spike source1 :redTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0)) :blueTransform (mat3 (vec3 1.0 0.0 0.0) (vec3 0.0 1.0 0.0) (vec3 0.0 0.0 1.0))))", true, false, false, false, 56)}));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    /**
     * getOffsetPos takes the matrix's 2x2 columns as axes u and v and projects its translation
     * onto them as tu and tv, and positions whose projection on u lies outside tu ± length(u) are
     * returned unchanged. Inside, a raised cosine is 1 at the centre and 0 at the edges, raised to
     * 1.07^(-100*power). Power 1 gives an exponent near 0.001 and a nearly flat band, while power
     * -1 gives one near 868 and a thin spike. With an identity model transform, red's default
     * moves samples at x = 0 by (0, 0.1).
     */
    @Override
    public final List getExtraInputs() {
        return UiUtilsKt.singletonListOf("vec2 getOffsetPos(mat3 transform, vec2 pos, float k, float power) {\n    mat2 tScaleRot = mat2(transform);\n    vec2 u = tScaleRot*vec2(1.0, 0.0);\n    vec2 v = tScaleRot*vec2(0.0, 1.0);\n    vec2 nu = normalize(u);\n    vec2 nv = normalize(v);\n    vec2 t = vec2(transform[2][0], transform[2][1])*k;\n    float tu = dot(nu, t);\n    float tv = dot(nv, t);\n    float scale = length(u);\n\n    float pu = dot(nu, pos);\n    if (pu<=tu-scale || pu>=tu+scale) return pos;\n    float kk = pow((1.0 + cos((pu-tu)/scale*PI))/2.0, pow(1.07, -power*100.));\n\n    return pos - nv * kk*tv;\n}");
    }

    /**
     * Mode 1 reflects the translation t as t - 2*n*dot(n, t), with n the xy of column 1, which
     * mirrors it about the line normal to n when n has unit length. Mode 2 negates t. Only red's
     * matrix changes, and any other mode leaves all three equal.
     */
    @Override
    public final String getShaderSource(Environment2 config) {
        return "vec4 rgbSpike(vec2 pos, vec2 outPos, int mode, float power, mat3 modelTransform, mat3 redTransform, mat3 greenTransform, mat3 blueTransform) {\n    vec4 col = __source__(pos);\n    float k = 1.0;\n    \n    mat3 rmt = modelTransform;\n    mat3 gmt = modelTransform;\n    mat3 bmt = modelTransform;\n    \n    if (mode==1) {\n        vec2 itr = modelTransform[2].xy - 2. * modelTransform[1].xy * dot(modelTransform[1].xy, modelTransform[2].xy);\n        rmt = mat3(modelTransform[0], modelTransform[1], vec3(itr, 1.0));           \n    }\n    else if (mode==2) {\n        rmt = mat3(modelTransform[0], modelTransform[1], vec3(-modelTransform[2].xy, 1.0));\n    }\n    \n    vec4 red = __source__(getOffsetPos(rmt*redTransform, pos, k, power));\n    vec4 green = __source__(getOffsetPos(gmt*greenTransform, pos, k, power));\n    vec4 blue = __source__(getOffsetPos(bmt*blueTransform, pos, k, power));\n    vec4 outColor =  vec4(red.r, green.g, blue.b, (red.a+green.a+blue.a)/3.0);\n    return outColor;\n}            ";
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }
}
