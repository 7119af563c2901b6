/*
 * Defines the "spiral" effect and its GLSL function. createEffect registers the name and builds a
 * named expression from a one-entry map whose expression applies it to source1. The shader turns
 * each point's angle and log-distance into source coordinates, tiles them count times, and tints
 * one edge of each tile with a border colour. The class keeps no state, and INSTANCE is a
 * ready-made instance.
 */
package app.shader.effect;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;

import app.kotlin.Intrinsics;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

import java.util.LinkedHashMap;

/** Parametrized spiral effect. Maps circular coordinates into a two-dimensional spiral. */
public final class SpiralEffect extends GLImageProcedure implements EffectMaker {
  public static final SpiralEffect INSTANCE = new SpiralEffect();

  public SpiralEffect() {
    // Parameters and defaults are the same as SpiralAEffect's: count 1, and intensity 1.0 scaled
    // to 0..2 and clamped to -100..100, with border parameters grouped under "border".
    super(
        EffectParameters.imageSourceMapped,
        EffectParameters.countRange1000.withValueOf(Integer.valueOf(1)),
        ColumnLayout.clampRange(
            -100.0,
            100.0,
            ColumnLayout.scaleRange(0.0, 2.0, EffectParameters.intensityScaled.withValueOf(Double.valueOf(1.0)))),
        EffectParameters.mirrorModeParam,
        EffectParameters.colorParam.withValueOf(DefaultShape.BORDER_COLOR).withGroup("border"),
        ColumnLayout.clampRange(-100.0, 100.0, EffectParameters.shadowsParam).withGroup("border"),
        EffectParameters.thicknessParam.withGroup("border"),
        EffectParameters.aspectRatioParam,
        EffectParameters.textureTransformParam,
        EffectParameters.viewTransformParam);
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
  public final boolean isLocked() {
    return true;
  }

  @Override
  public final Effect createEffect(EditSession model) {
    Intrinsics.checkNotNullParameter(model, "model");
    model.defineValue(this, "spiral");
    // LinkedHashMap keeps insertion order. Here it holds one entry, key "0", mapped to the
    // expression that calls spiral on source1.
    LinkedHashMap map = new LinkedHashMap<>();
    map.put("0", "(spiral source1)");
    Effect e = model.buildNamedExpression(map);
    return e;
  }

  @Override
  public final void applyEffect(Effect effect, EditSession modifier) {
    ComposeHelpersKt.handleEffect(effect, modifier);
  }

  /**
   * scale360 = 0.1 / intensity^2, so intensity 1 gives 0.1 and intensity 0.5 gives 0.4. Because
   * log(d * s) = log(d) + a * log(scale360), w.y equals log(d) / log(scale360) + a, where a =
   * angle / PI2. Each full turn therefore shifts w.y by one, and that shift is what makes the
   * rings a spiral.
   */
  @Override
  public final String getShaderSource(Environment2 c) {
    // R is 1/ratio for portrait sources and 1 otherwise, and wide sources instead stretch x by
    // ratio. coord.y = 2 * mod(w.y * count, R * count) - R wraps the y value into repeating bands.
    // Unlike spiral-a, kShadow is computed on coord.y directly, so the tint lies on the opposite
    // edge of each band.
    return "vec4 spiral(vec2 uv, vec2 outPos, vec2 sourceDim, int count, int mirrorMode, float intensity, float thickness, float shadows, vec4 color, mat3 texTransform) {\n"
           + "    vec2 u = uv;\n"
           + "\n"
           + "    float d = length(u);\n"
           + "\n"
           + "    float p = intensity > 0.0 ? 1.0/(1.0+intensity*10.) : 1.0+pow(-intensity*100., 0.75);\n"
           + "\n"
           + "    float angle = atan(u.y, u.x);\n"
           + "\n"
           + "    float phase = 0.0;\n"
           + "    float widthAngle = PI/4.0;\n"
           + "\n"
           + "    if (mirrorMode==1) {\n"
           + "        angle = 2.0*(angle + phase);\n"
           + "        angle = mod(angle, PI4);\n"
           + "        if (angle > PI2) { angle = PI4-angle; }\n"
           + "    }\n"
           + "    else {\n"
           + "        angle = angle + phase;\n"
           + "        angle = mod(angle, PI2);\n"
           + "    }\n"
           + "\n"
           + "    float ratio = sourceDim.x/sourceDim.y;\n"
           + "    float scale360 = 0.1/(intensity*intensity);\n"
           + "    float a = angle/PI2;\n"
           + "    float s = pow(scale360, a);\n"
           + "    vec2 w = vec2(\n"
           + "        (ratio<1.0?1.0:ratio)*angle/PI,\n"
           + "        (ratio<1.0?1.0/ratio:1.0) * log(d*s) / log(scale360));\n"
           + "//         log(d*(1.0 + angle/M_2PI*(scale360-1.0))) / log(scale360));\n"
           + "\n"
           + "//    float sy = 4.0*log(d*(1.0 + angle/M_2PI*(scale360-1.0))) / log(scale360) - 1.0;\n"
           + "//    float sx = 4.0*ratio*angle/M_PI - 1.0;\n"
           + "//\n"
           + "//    vec2 coord = vec2(sx, sy);\n"
           + "\n"
           + "//    vec2 coord = 4.0*u_Count *w;// - vec2(ratio, 1.0);\n"
           + "    float fcount = float(count);\n"
           + "    vec2 coord = vec2(\n"
           + "        4.0*fcount*w.x,\n"
           + "        2.0*mod(w.y*fcount, (ratio<1.0?1.0/ratio:1.0) * fcount)-(ratio<1.0?1.0/ratio:1.0) *1.0);\n"
           + "    \n"
           + "    \n"
           + "    float kShadow = smoothstep(1.0-thickness-shadows, 1.0-thickness, coord.y);\n"
           + "    \n"
           + "    vec4 inCol = __source__(tf(inverse(texTransform), coord));\n"
           + "    return mix(inCol, vec4(color.rgb, inCol.a), kShadow*color.a);\n"
           + "}";
  }
}
