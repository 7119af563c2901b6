/*
 * Defines the "spiral-a" effect and its GLSL function. createEffect registers the name and returns
 * a variant effect whose only variant, "default", applies it to source1. The shader adds a
 * logarithmic angle offset that grows with distance, so the source winds into a spiral repeated
 * count times. It then blends toward a border colour controlled by thickness and shadows.
 */
package app.shader.effect;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.Variant;

import app.imagefx.ui.UiUtilsKt;

import app.kotlin.Intrinsics;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

public final class SpiralAEffect extends GLImageProcedure implements EffectMaker {
  public static final SpiralAEffect INSTANCE = new SpiralAEffect();

  public SpiralAEffect() {
    // Count defaults to 1, and intensity starts at 1.0, passed through scaleRange(0, 2) and
    // clampRange(-100, 100). Shadows gets the same clamp, and colour, shadows and thickness go in
    // the "border" group.
    super(
        EffectParameters.imageSourceMapped,
        EffectParameters.countRange1000.withValueOf(Integer.valueOf(1)),
        ColumnLayout.clampRange(
            -100.0, 100.0, ColumnLayout.scaleRange(0.0, 2.0, EffectParameters.intensityScaled.withValueOf(Double.valueOf(1.0)))),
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
    model.defineValue(this, "spiral-a");
    // The list holds exactly one Variant, named "default", whose expression calls spiral-a on
    // source1.
    return model.createVariantEffect(
        UiUtilsKt.singletonListOf(new Variant("default", "(spiral-a source1)", false, true, false, false, 52)));
  }

  @Override
  public final void applyEffect(Effect effect, EditSession modifier) {
    ComposeHelpersKt.handleEffect(effect, modifier);
  }

  /**
   * p sets how fast the spiral winds. Intensity 1 gives p = 1/11, about 0.091, intensity 0 gives p
   * = 1, and intensity -1 gives 1 + 100^0.75, about 32.6. The offset is theta = log(1 + d) / p: at
   * d = 1 with intensity 1 this is 0.693 / 0.091, about 7.6, which is then folded into 0 to PI/2.
   */
  @Override
  public final String getShaderSource(Environment2 c) {
    // sx comes from the folded theta scaled by the aspect ratio, and sy from the count-multiplied
    // angle, spanning roughly -1 to 1. kShadow is computed on -sy. With thickness 0.1 and shadows
    // 0.2 it is 0 up to -sy = 0.7 and 1 from -sy = 0.9 on. The tint keeps the sample's alpha and
    // is scaled by color.a, so a transparent colour leaves the source unchanged.
    return "        vec4 spiralA(vec2 uv, vec2 outPos, vec2 sourceDim, int count, int mirrorMode, float intensity, float thickness, float shadows, vec4 color, mat3 texTransform) {\n"
           + "            vec2 u = uv;\n"
           + "        \n"
           + "            float d = length(u);\n"
           + "        \n"
           + "            float p = intensity > 0.0 ? 1.0/(1.0+intensity*10.) : 1.0+pow(-intensity*100., 0.75);\n"
           + "        \n"
           + "            float angle = atan(u.y, u.x);\n"
           + "        \n"
           + "            float widthAngle = PI/4.0;\n"
           + "        \n"
           + "//            if (mirrorMode==1) {\n"
           + "//                //angle = 2.0*(angle + phase);\n"
           + "//                angle = mod(angle, PI4);\n"
           + "//                if (angle > PI2) { angle = PI4-angle; }\n"
           + "//            }\n"
           + "//            else {\n"
           + "            angle = angle;\n"
           + "            angle = mod(angle, PI2);\n"
           + "//            }\n"
           + "\n"
           + "            float ratio = sourceDim.x/sourceDim.y;\n"
           + "            float theta = log(1.0 + d)/p;\n"
           + "            float lambda = float(count) * mod(angle + theta, PI2);\n"
           + "            theta = mod(theta, 2.0*widthAngle);\n"
           + "        \n"
           + "            float sx = 2.0 * theta/widthAngle * ratio;\n"
           + "            float sy = (2.0 * lambda/PI2 - 1.0);\n"
           + "            \n"
           + "            float kShadow = smoothstep(1.0-thickness-shadows, 1.0-thickness, -sy);\n"
           + "        \n"
           + "            vec2 coord = vec2(sx, sy);\n"
           + "            vec4 outCol = __source__(tf(inverse(texTransform), coord));\n"
           + "            return mix(outCol, vec4(color.rgb, outCol.a), kShadow*color.a);\n"
           + "        }";
  }
}
