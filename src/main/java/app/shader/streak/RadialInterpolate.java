/*
 * Defines the radial-interpolate effect: the class passes its parameters to GLImageProcedure,
 * registers "radial-interpolate" with eight presets, and returns a shader function. The shader
 * lays a chain of unit-radius bands of width thickness around a moving center, each band spanning
 * angle radians and alternating direction. For a pixel inside one of them, it blends the source
 * sampled at the two ends of its angular step. Pixels outside every band, and every pixel when
 * angle exceeds PI2, keep the source colour at their own position.
 */
package app.shader.streak;

import billing.Availability;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import app.compose.ColumnLayout;

import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

import ranges.Range;

public final class RadialInterpolate extends GLImageProcedure implements EffectMaker {
    public static final RadialInterpolate INSTANCE = new RadialInterpolate();

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    public RadialInterpolate() {
        // Length runs 1 to 100 and sets how many bands the shader walks, via ceil(len). Angle runs
        // 0 to 2π with default π. Balance is shown on -1..1 but accepted within -100..100, default
        // 1.
        super(EffectParameters.imageSources, EffectParameters.countRange10000, ColumnLayout.withLimits(1.0, 100.0, EffectParameters.lengthParam.withPoint(new Range(1.0, 100.0))), EffectParameters.thicknessParam.withDefault(Double.valueOf(0.5d)), ColumnLayout.withRange(0.0, 6.283185307179586, EffectParameters.angleParam).withDefault(Double.valueOf(3.141592653589793d)), ColumnLayout.withLimits(-100.0, 100.0, ColumnLayout.withRange(-1.0, 1.0, EffectParameters.balanceSymmetricParam)).withDefault(Double.valueOf(1.0d)).withGroup("extra"), EffectParameters.modelTransformParam.withUniformScale(Double.valueOf(1.0d)));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Effect createEffect(EffectModel model) {
        model.register(this, "radial-interpolate");
        // Presets vary thickness, angle, count, len and balance. Thickness 1.0 fills each band
        // down to its circle's centre, because the band covers distances from 1 - thickness to 1.
        return model.fromVariants(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("default", "(radial-interpolate source1)", false, true, false, false, 52), new Variant("half disk", "(radial-interpolate source1 :thickness 1.0)", false, false, false, false, 60), new Variant("full disk", "(radial-interpolate source1 :thickness 1.0 :angle 6.283185307179586)", false, false, false, false, 60), new Variant("full disk 6 steps", "(radial-interpolate source1 :thickness 1.0 :count 6 :angle 6.283185307179586)", false, false, false, false, 60), new Variant("frieze", "(radial-interpolate source1 :thickness 1.0 :angle 4.78 :count 1 :len 100.0 :modelTransform (mat3 (vec3 0.13211076 0.0 0.0) (vec3 0.0 0.13211076 0.0) (vec3 0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("waves", "(radial-interpolate source1 :thickness 0.85 :angle 3.141592653589793 :count 1 :len 100.0 :modelTransform (mat3 (vec3 0.13211076 0.0 0.0) (vec3 0.0 0.13211076 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60), new Variant("breaks", "(radial-interpolate source1 :len 20.0 :modelTransform (mat3 (vec3 0.0 -0.94982463 0.0) (vec3 0.94982463 0.0 0.0) (vec3 -0.24905963 -1.4988306 1.0)) :thickness 1.0 :count 70 :balance -1.0 :angle 4.5)", false, false, false, false, 60), new Variant("darts", "(radial-interpolate source1 :thickness 1.0 :count 20 :balance 0.0 :angle 6.283185307179586 :modelTransform (mat3 (vec3 1.684675 0.0 0.0) (vec3 0.0 1.684675 -0.0) (vec3 -0.0 0.0 1.0)))", false, false, false, false, 60)}));
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel c) {
        ComposeHelpersKt.handleEffect(effect, c);
    }

    // GLSL source of the effect's shader function.
    @Override
    public final String getShaderSource(Environment2 env) {
        // For a pixel at distance d from the current center inside the band, its polar angle is
        // rotated by phase + PI/2 + half the angle, wrapped into 0..PI2, and kept only if it lies
        // within the arc. The arc is cut into count steps of angleRange. With count 6 and angle
        // 2π, a reversed angle of 2.5 gives index 2 and ka ≈ 0.39. The two step ends are sampled
        // at the same radius d and mixed: balance 1 weights by ka, -1 by 1 - ka, and 0 fixes the
        // weight at 0.5.
        return "vec4 radialInterpolate(vec2 pos, vec2 outPos, float thickness, int count, float balance, float len, float angle, mat3 modelTransform) {\n    float thickn = thickness;\n    float ha = angle/2.0;\n    float angleRange = angle/float(count);\n\n    vec2 u = tf(inverse(modelTransform), pos);\n\n    if (angle <= PI2) {\n\n        float halfThickPos = 1.0-thickn/2.0;\n\n        float phase = 0.0;\n        vec2 center = vec2(0.0, 0.0);\n\n        for(int i=0; i<int(ceil(len)); ++i) {\n            float d = length(u - center);\n            if (d>=1.0-thickn && d<=1.0) {\n\n                float da = 0.0;\n                if (d > 0.0) {\n                    float ang = acos((u.x-center.x)/d);\n                    if (u.y-center.y < 0.0) ang = PI2 - ang;\n\n                    ang += phase + PI/2.0 + ha;\n                    ang = mod(ang + PI2, PI2);\n                    if (ang <= angle) {\n                        ang = angle-ang;\n                        float index = floor(ang/angle*float(count));\n                        float ang1 = phase -ha + angleRange*index;\n                        float ang2 = phase -ha + angleRange*(index+1.0);\n                        vec2 pos1 = tf(modelTransform, vec2(center.x-d*sin(ang1), center.y-d*cos(ang1)));\n                        vec4 col1 = __source__(pos1);\n                        vec2 pos2 = tf(modelTransform, vec2(center.x-d*sin(ang2), center.y-d*cos(ang2)));\n                        vec4 col2 = __source__(pos2);\n\n                        //return mix(col1, col2, (ang-angleRange*index)/angleRange);\n                        float ka = (ang-angleRange*index)/angleRange;\n                        return mix(col1, col2, mix(1.0-ka, ka, 0.5+0.5*balance));\n                    }\n                }\n            }\n\n            float endAng = phase -ha + ((mod(float(i), 2.0)==0.0) ? angle : 0.0);\n            vec2 posH = vec2(center.x-halfThickPos*sin(endAng), center.y-halfThickPos*cos(endAng));\n            center = 2.0*posH - center;\n            phase += PI;\n        }\n\n//        phase = 0.0;\n        float endAng = -ha;\n        vec2 posH = vec2(-halfThickPos*sin(endAng), -halfThickPos*cos(endAng));\n        center = 2.0*posH;\n        phase = PI;\n\n        for(int i=1; i<int(ceil(len)); ++i) {\n            float d = length(u - center);\n            if (d>=1.0-thickn && d<=1.0) {\n\n                float da = 0.0;\n                if (d > 0.0) {\n                    float ang = acos((u.x-center.x)/d);\n                    if (u.y-center.y < 0.0) ang = PI2 - ang;\n\n                    ang += phase + PI/2.0 + ha;\n                    ang = mod(ang + PI2, PI2);\n                    if (ang <= angle) {\n                        ang = angle-ang;\n                        float index = floor(ang/angle*float(count));\n                        float ang1 = phase -ha + angleRange*index;\n                        float ang2 = phase -ha + angleRange*(index+1.0);\n                        vec2 pos1 = tf(modelTransform, vec2(center.x-d*sin(ang1), center.y-d*cos(ang1)));\n                        vec4 col1 = __source__(pos1);\n                        vec2 pos2 = tf(modelTransform, vec2(center.x-d*sin(ang2), center.y-d*cos(ang2)));\n                        vec4 col2 = __source__(pos2);\n\n                        //return mix(col1, col2, (ang-angleRange*index)/angleRange);\n                        float ka = (ang-angleRange*index)/angleRange;\n                        return mix(col1, col2, mix(1.0-ka, ka, 0.5+0.5*balance));\n                    }\n                }\n            }\n\n            float endAng = phase -ha + ((mod(float(i), 2.0)==1.0) ? angle : 0.0);\n            vec2 posH = vec2(center.x-halfThickPos*sin(endAng), center.y-halfThickPos*cos(endAng));\n            center = 2.0*posH - center;\n//            center += vec2(1.0, 0.0);\n            phase += PI;\n        }\n\n    }\n\n    return __source__(pos);\n}            ";
    }

    public final ProxyEffect tiered() {
        // Wraps this effect with the Pro availability tier through attachLicense.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
