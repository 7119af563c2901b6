/*
 * Pixelates an image into Cairo-pattern tiles. The GLSL from getShaderSource maps each output
 * point back through the inverse model transform and finds its tile with cairoTile. It then
 * samples the source at the tile center, blending in a border color near the tile edge and
 * shifting the sample by the border distance elsewhere. The constructor lists parameters in the
 * same order as the GLSL arguments after uv and outPos, and createEffect registers
 * "cairo-pixelate" before parsing an expression that names it.
 */
package app.shader.pixelate;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.Environment2;
import billing.Availability;
import org.jetbrains.annotations.NotNull;
import app.compose.ColumnLayout;

public final class CairoPixelateFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final CairoPixelateFilter INSTANCE = new CairoPixelateFilter();

    public CairoPixelateFilter() {
        // Shape is limited to 0 to 1 and starts at 0.35, and thickness starts at
        // DefaultShape.standard.
        super(expr.EffectParameters.imageSources,
          expr.EffectParameters.pixelationParam,
          ColumnLayout.ranged(0.0, 1.0, expr.EffectParameters.shapeParam).withDefault(Double.valueOf(0.35)),
          expr.EffectParameters.thicknessParam.withDefault(DefaultShape.standard),
          expr.EffectParameters.colorParam,
          ColumnLayout.scaled(0.1, expr.EffectParameters.modelTransformParam)
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        // The parsed expression refers to the effect by the name registered here, so this call
        // comes first.
        model.register(this, "cairo-pixelate");
        return model.parseEffect("(cairo-pixelate source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // A point counts as border when borderDist is under half the thickness, so thickness 0.2
        // colors points within 0.1 of a tile edge. Otherwise the sample moves up by pixelation
        // times borderDist times the length of the transform's first column, so pixelation 0 gives
        // flat, evenly colored tiles.
        return "vec4 cairoPixelate(vec2 uv, vec2 outPos, float pixelation, float shape, float thickness, vec4 color, mat3 modelTransform) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    CairoTile cairo = cairoTile(u, shape);\n    vec2 v = (modelTransform * vec3(cairo.center, 1.0)).xy;\n    if (cairo.borderDist<thickness*0.5) {\n        vec4 col = __source__(v);\n        return mergeColor(col, color);\n    }\n    else {\n        float l = length(modelTransform[0].xy);\n        return __source__(v + pixelation * l * vec2(0.0, cairo.borderDist));            \n    }   \n}          ";
    }

    @NotNull
    public final ProxyEffect proEffect() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
