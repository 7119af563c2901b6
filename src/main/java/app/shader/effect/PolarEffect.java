/*
 * Defines the "polar" effect and its GLSL function, which wraps the source image around the
 * origin. createEffect registers the name and returns a code effect that applies it to source1.
 * The shader turns each point's angle into source x and its distance into source y. Near the seam
 * where the two side edges of the source meet, it mixes two samples taken one source width apart.
 */
package app.shader.effect;

import app.effect.GLImageProcedure;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;

import app.kotlin.Intrinsics;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

public final class PolarEffect extends GLImageProcedure implements EffectMaker {
  public static final PolarEffect INSTANCE = new PolarEffect();

  public PolarEffect() {
    // Intensity defaults to 0.15, and dampening is placed in the "extra" parameter group.
    super(
        EffectParameters.imageSourceMapped,
        EffectParameters.intensityParam.withValueOf(Double.valueOf(0.15)),
        EffectParameters.blendParam,
        EffectParameters.mirrorModeParam,
        EffectParameters.dampeningParam.withGroup("extra"),
        EffectParameters.aspectRatioParam,
        EffectParameters.viewTransformParam,
        EffectParameters.textureTransformParam);
  }

  @Override
  public final Availability getPriceTier() {
    return Availability.Free;
  }

  @Override
  public final String getName2() {
    return ComposeHelpersKt.getClassName(this);
  }

  @Override
  public final boolean isLocked() {
    return true;
  }

  @Override
  public final Effect createEffect(EditSession model) {
    Intrinsics.checkNotNullParameter(model, "model");
    model.defineValue(this, "polar");
    return model.createCodeEffect("(polar source1)");
  }

  @Override
  public final void applyEffect(Effect effect, EditSession modifier) {
    ComposeHelpersKt.handleEffect(effect, modifier);
  }

  /**
   * The exponent p bends the distance mapping: intensity 0.15 gives p = 1 + 0.45 = 1.45, and
   * intensity -0.5 gives p = 1 - 0.495 = 0.505. p stays positive for any intensity above -1/0.99.
   * With mirrorMode 1 the angle is doubled and reflected back, so both halves of the image repeat
   * the same strip. Distance 0 maps to sy = 1 and distance 2 maps to sy = -1.
   */
  @Override
  public final String getShaderSource(Environment2 c) {
    // xpp equals xp * (1 - blend * 0.5), and a pixel is blended when |xpp| exceeds 1 - blend. For
    // blend 0.5, xp = 1 gives xpp = 0.75, so k = (0.75 - 0.5) / 0.5 = 0.5. The result is an even
    // mix with the sample shifted 2 * blendedRatio toward the opposite edge.
    return "vec4 polar(vec2 uv, vec2 outPos, vec2 sourceDim, float intensity, float dampening, float blend, int mirrorMode, mat3 texTransform) {\n"
           + "    vec2 u = uv;\n"
           + "    mat3 inverseTexTransform = inverse(texTransform);\n"
           + "    \n"
           + "    float d = length(u);\n"
           + "\n"
           + "    float p = 1.0 + (intensity > 0.0 ? intensity*3.0 : intensity*0.99);\n"
           + "\n"
           + "    float angle = atan(u.y, u.x);\n"
           + "\n"
           + "    float phase = 0.0;\n"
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
           + "    float blendedWidth = sourceDim.x * (1.0-blend*0.5);\n"
           + "    float fullRatio = sourceDim.x / sourceDim.y;\n"
           + "    float blendedRatio = blendedWidth / sourceDim.y;\n"
           + "    float xp = angle/PI - 1.0;\n"
           + "    float sx = blendedRatio * xp;\n"
           + "\n"
           + "    float sy = 1.0 - pow(d/2.0, p) * 2.0;\n"
           + "\n"
           + "    float xpp = xp/fullRatio*blendedRatio;\n"
           + "    float blendStart = 1.0-blend;\n"
           + "    if (abs(xpp) <= blendStart) {\n"
           + "        vec2 pos = vec2(sx, sy);\n"
           + "        return __source__(tf(inverseTexTransform, pos));\n"
           + "    }\n"
           + "    else {\n"
           + "        float k = (abs(xpp)-blendStart) / blend;\n"
           + "        vec2 pos1 = vec2(sx, sy);\n"
           + "        float sx2 = xp>=0.0 ? sx - blendedRatio*2.0 : sx + blendedRatio*2.0;\n"
           + "        vec2 pos2 = vec2(sx2, sy);\n"
           + "        return mix(__source__(tf(inverseTexTransform, pos1)), __source__(tf(inverseTexTransform, pos2)), k);\n"
           + "    }\n"
           + "\n"
           + "}";
  }
}
