/*
 * Draws a striped retro sun over the source image as a GL image procedure. The sun is a disc in
 * model space whose lower half is solid and whose upper half is cut into bands, with an optional
 * glow around it. The constructor sets default colours, thickness and a half-size model transform,
 * createEffect registers outrun-sun, and getShaderSource holds the GLSL.
 */
package app.shapes;

import app.ui2.EffectMakerDefaults;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import linalg.Mat3;
import linalg.Vec3;
import billing.Availability;
import app.compose.ColumnLayout;
import expr.Color2;
import expr.EffectParameters;
import expr.Environment2;

public final class OutrunSunShape extends GLImageProcedure implements EffectMaker {
    public static final OutrunSunShape INSTANCE = new OutrunSunShape();

    public OutrunSunShape() {
        // color1 fills the bottom of the disc and color2 the top, blended by 0.5 + u.y/2. The
        // model transform defaults to a scale of 0.5, so the unit disc in model space has a radius
        // of 0.5 in uv.
        super(EffectParameters.P_source1,
                EffectParameters.color1Param.withDefault(new Color2(Double.valueOf(1.0), Double.valueOf(0.875), Double.valueOf(0.0), Double.valueOf(1.0))),
                EffectParameters.color2Param.withDefault(new Color2(Double.valueOf(1.0), Double.valueOf(0.2), Double.valueOf(0.4), Double.valueOf(1.0))),
                ColumnLayout.scalingRange(0.0, 1.0, EffectParameters.thicknessParam).withDefault(Double.valueOf(0.5)),
                ColumnLayout.scalingRangeExp(0.0, 3.0, EffectParameters.glowParam),
                EffectParameters.P_modelTransform.withDefault(
                        new Mat3(new Vec3(0.5F, 0.0F, 0.0F, 6), new Vec3(0.0F, 0.5F, 0.0F, 5), 4)));
    }

    @Override
    public final Effect createEffect(EditSession model) {
        model.registerProcedure(this, "outrun-sun");
        return model.effectFrom("(outrun-sun source1)");
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.defaultName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.defaultConfigure(effect, session);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 context) {
        // For the stripes, i = 1 + u.y·thickness·4, and a pixel is filled where fract(i²) > 0.5.
        // With thickness 0.5, u.y = 0.2 gives i² = 1.96 (filled) and u.y = 0.1 gives 1.44 (gap).
        // Glow alpha is glow·d^-2.5, where d is the distance past the rim plus 1.1. That gives
        // about 0.788·glow at the rim and about 0.156·glow one radius out.
        return "vec4 outrunSun(vec2 uv, vec2 outPos, float thickness, vec4 color1, vec4 color2, float glow, mat3 modelTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n\n    vec4 bkgCol = __source__(uv);\n    float l = length(u);\n    vec4 color = bkgCol;\n    bool inside = false;\n    \n    if (l<1.0) {\n        if (u.y>0.0) {\n            float i = 1.0+u.y*(thickness*4.);\n            if (fract(i*i)>0.5) {\n                color = mix(color1, color2, 0.5+u.y*0.5);\n                inside = true;\n            }\n        }\n        else if (u.y<=0.0) {\n            color = mix(color1, color2, 0.5+u.y*0.5);\n            inside = true;\n        }\n    }\n    \n    if (!inside && glow>0.0) {\n        float d = max(0.0, l-1.0)+1.1;\n        vec4 glowColor = mix(color1, color2, 0.5+u.y*0.5);\n        float alpha = pow(d, -2.5) * glow;\n        color.rgb = mix(color.rgb, glowColor.rgb, alpha);                \n    }\n\n    return mergeColor(bkgCol, color);\n}            ";
    }

    public final ProxyEffect lockedProxy() {
        // Builds the locked proxy with Plus availability.
        return EffectMakerDefaults.createProxy(this, Availability.Plus);
    }
}
