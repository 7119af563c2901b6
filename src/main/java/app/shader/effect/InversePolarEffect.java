/*
 * Defines the "inverse-polar" effect and its GLSL function. createEffect registers the name on the
 * edit session and returns a code effect that applies it to source1. The shader reads uv.x as an
 * angle and uv.y as a radius, builds the matching Cartesian point, applies the model transform and
 * samples the source there.
 */
package app.shader.effect;

import app.effect.GLImageProcedure;

import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;

import app.kotlin.Intrinsics;

import billing.Availability;

import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

public final class InversePolarEffect extends GLImageProcedure implements EffectMaker {
  public static final InversePolarEffect INSTANCE = new InversePolarEffect();

  /**
   * Parameters handed to the base class: the mapped image source, the aspect ratio, and the model
   * and view transforms.
   */
  public InversePolarEffect() {
    super(
        EffectParameters.imageSourceMapped,
        EffectParameters.aspectRatioParam,
        EffectParameters.modelTransformParam,
        EffectParameters.viewTransformParam);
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
    model.defineValue(this, "inverse-polar");
    return model.createCodeEffect("(inverse-polar source1)");
  }

  @Override
  public final void applyEffect(Effect effect, EditSession modifier) {
    ComposeHelpersKt.handleEffect(effect, modifier);
  }

  @Override
  public final String getShaderSource(Environment2 c) {
    // uv.x from -1 to 1 sweeps the angle from 0 to 2*PI. The radius is (1 - uv.y) * 0.72: uv (0,
    // 1) samples the centre, while uv (0, -1) gives radius 1.44 at angle PI, that is the point
    // (-1.44, 0) before the transform.
    return "vec4 inversePolar(vec2 uv, vec2 outPos, mat3 modelTransform) {\n"
           + "    float ang = uv.x * PI + PI;\n"
           + "    float len = (1.0-uv.y)*0.72;\n"
           + "    vec2 u = len * vec2(cos(ang), sin(ang));\n"
           + "    vec2 v = tf(modelTransform, u);\n"
           + "    return __source__(v);\n"
           + "}";
  }

  /**
   * Wraps this effect in a ProxyEffect tied to the Pro tier; getPriceTier on this instance still
   * reports Free.
   */
  public final ProxyEffect createProVariant() {
    return ComposeHelpersKt.attachLicense(this, Availability.Pro);
  }
}
