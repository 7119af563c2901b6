/*
 * Renders a repeating grid of shapes over the source image as a GL image procedure. The
 * constructor declares the parameters. createEffect registers the procedure as grid-of-squares and
 * builds the effect from its expression. getExtraInputs supplies the GLSL sdf helper, and
 * getShaderSource supplies the gridOfSquares function that calls it. In the shader each pixel is
 * mapped into model space, measured against the shape of its nearest grid cell, then tinted,
 * shadowed and given a glow depending on which side of the edge it lies.
 */
package app.shapes;

import app.ui2.EffectMakerDefaults;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.DefaultShape;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import linalg.Mat3;
import linalg.Vec3;
import billing.Availability;
import app.compose.ColumnLayout;
import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

public final class GridOfSquaresShape extends GLImageProcedure implements EffectMaker {
    public static final GridOfSquaresShape INSTANCE = new GridOfSquaresShape();

    public GridOfSquaresShape() {
        // shape spans 0 to 2, blending square, disk and triangle. shadows spans -1 to 1 with a
        // default of 0.3: positive values shade outside the shapes and negative values shade
        // inside them.
        super(EffectParameters.P_source1,
                ColumnLayout.scalingRange(0.0, 2.0, EffectParameters.templateParam.withName("shape")),
                ColumnLayout.scalingRange(-1.0, 1.0, EffectParameters.shadowsParam).withDefault(0.3),
                EffectParameters.countParam.withDefault(100),
                EffectParameters.colorInParam.withDefault(DefaultShape.defaultColorA),
                EffectParameters.colorOutParam.withDefault(DefaultShape.defaultColorA),
                EffectParameters.colorShadowParam,
                EffectParameters.colorGlowParam,
                // the trailing ints mark which constructor arguments take their defaults
                EffectParameters.P_modelTransform.withDefault(
                        new Mat3(new Vec3(0.1F, 0.0F, 0.0F, 6), new Vec3(0.0F, 0.1F, 0.0F, 5), 4)),
                ShapeTransforms.P_insideTransform,
                ShapeTransforms.P_cellTransform);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        // Registration comes before effectFrom because the expression names the procedure by this
        // same string.
        model.registerProcedure(this, "grid-of-squares");
        return model.effectFrom("(grid-of-squares source1)");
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
    public final List getExtraInputs() {
        // The sdf helper subtracts the rounded value of u, clamped to ±count, from u, which gives
        // the offset from the nearest cell centre; doubling it makes a cell span -1 to 1. For
        // example, u = 3.3 rounds to 3, giving an offset of 0.3 and then 0.6. Beyond count cells
        // the clamp stops following u, so the grid ends there.
        return h6.a_2.E0("float sdf(vec2 u, float count, float shape, mat3 cellTransform) {\n    u = (cellTransform * vec3((u-clamp(round(u), -count, count)) * 2., 1.)).xy;\n    \n    if (shape<0.0) return sdRectangle(u, vec2(0.5));\n    else if (shape<=1.0) return mix(sdRectangle(u, vec2(0.5)), sdDisk(u, 0.5), shape);\n    else if (shape<=2.0) return mix(sdDisk(u, 0.5), sdEquiTriangle(u*1.5), shape-1.0);\n    else return sdEquiTriangle(u*1.5);\n}");
    }

    @Override
    public final String getShaderSource(Environment2 context) {
        // Outside pixels (d > 0) take colorOut and sample the source at uv. Inside pixels take
        // colorIn and sample it through inverse(insideTransform). Glow scales as 0.01/|d|: d =
        // 0.05 scales colorGlow.rgb by 0.2, and a zero glow alpha turns glow off.
        return "vec4 gridOfSquares(vec2 uv, vec2 outPos, int count, float shape, float shadows, vec4 colorIn, vec4 colorOut, vec4 colorShadow, vec4 colorGlow, mat3 modelTransform, mat3 insideTransform, mat3 cellTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n    \n    float d = sdf(u, float(count), shape, inverse(cellTransform));\n   \n    float shadow = 0.0;\n    vec4 tint = vec4(0.0);\n    vec2 v = uv;\n    if (d>0.0) {\n        if (shadows>0.0) shadow = 0.7*smoothstep(shadows, 0., d);\n        tint = colorOut;\n    }\n    else {\n        if (shadows<0.0) shadow = 0.7*smoothstep(shadows, 0., d);\n        tint = colorIn;\n        v = tf(inverse(insideTransform), uv);\n    }\n    \n    vec4 color = __source__(v);\n    vec4 glow = (colorGlow.a!=0.0) ? vec4(colorGlow.rgb * 0.01/abs(d), min(1.0, colorGlow.a* 0.01/abs(d))) : vec4(0.);           \n    return mergeGlow(mergeColor(mergeColor(color, tint), vec4(colorShadow.rgb, colorShadow.a*shadow)), glow);\n}            ";
    }

    public final ProxyEffect lockedProxy() {
        // Builds the locked proxy with Pro availability.
        return EffectMakerDefaults.createProxy(this, Availability.Pro);
    }
}
