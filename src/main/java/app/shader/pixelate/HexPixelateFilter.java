/*
 * Pixelates an image into hexagonal cells. The GLSL maps each output point back through the
 * inverse model transform and gets the hexagon center and border distance from
 * hexPolarBorderCoords. It samples the source at the mapped-back center, tinting points near the
 * edge with a color and shifting other samples by the border distance. The parameters follow the
 * GLSL arguments after uv and outPos in order, and createEffect registers "hex-pixelate" before
 * parsing an expression that uses it.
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

public final class HexPixelateFilter extends GLImageProcedure implements EffectMaker {

    @NotNull
    public static final HexPixelateFilter INSTANCE = new HexPixelateFilter();

    public HexPixelateFilter() {
        // The model transform is passed through ColumnLayout.scaled with 0.02, and thickness
        // starts at DefaultShape.standard.
        super(expr.EffectParameters.imageSources,
          expr.EffectParameters.pixelationParam,
          expr.EffectParameters.thicknessParam.withDefault(DefaultShape.standard),
          expr.EffectParameters.colorParam,
          ColumnLayout.scaled(0.02, expr.EffectParameters.modelTransformParam)
        );
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.setupDefault(effect, editSession);
    }

    @Override
    public Effect createEffect(EditSession model) {
        n6.b_2.B(model, "model");
        model.register(this, "hex-pixelate");
        return model.parseEffect("(hex-pixelate source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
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
        // hex.zw is the cell center that is sampled, and hex.y is the border distance. That
        // distance is tested against half the thickness, so thickness 0.1 tints points within
        // 0.05. Elsewhere it sets the vertical offset, scaled by pixelation and by the length of
        // the transform's first column.
        return "vec4 hexPixelate(vec2 uv, vec2 outPos, float pixelation, float thickness, vec4 color, mat3 modelTransform) {\n    vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n    vec4 hex = hexPolarBorderCoords(u);\n    vec2 v = (modelTransform * vec3(hex.zw, 1.0)).xy;\n    if (hex.y<thickness*0.5) {\n        vec4 col = __source__(v);\n        return mergeColor(col, color);\n    }\n    else {\n        float l = length(modelTransform[0].xy);\n        return __source__(v + pixelation * l * vec2(0.0, hex.y));            \n    }   \n}          ";
    }

    @NotNull
    public final ProxyEffect proEffect() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
