/*
 * Builds an image procedure that moves the point where its first source is read by walking it
 * across the image, steering each step by the colour found under it, and returns the colour where
 * the walk ends. createEffect defines the procedure under the name that heads its one expression,
 * and getShaderSource supplies the GLSL function, in which __source__(p) samples the input at p.
 */
package shader.effects;

import app.ui2.ComposeHelpersKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

import app.effect.GLImageProcedure;

public final class BismuthEffect extends GLImageProcedure implements EffectMaker {

  public static final BismuthEffect INSTANCE = new BismuthEffect();

  public BismuthEffect() { super(EffectParameters.imageSources, EffectParameters.intensityParam.withValueOf(0.2), EffectParameters.angleParam); }

  @Override
  public Effect createEffect(EffectModel model) {
    model.defineValue(this, "bismuth");

    return model.createCodeEffect("(bismuth source1)");
  }

  @Override
  public String getName2() {
    return ComposeHelpersKt.getClassName(this);
  }

  @Override
  public Availability getPriceTier() {
    return Availability.Free;
  }

  @Override
  public void applyEffect(Effect me, EffectModel model) {
    ComposeHelpersKt.handleEffect(me, model);
  }

  @Override
  public boolean isLocked() {
    return true;
  }

    @Override
    public String getShaderSource(Environment2 environment) {
        // Intensity 0.2 gives N = 100 steps of 0.001, so a walk of at most 0.1 per axis for
        // coloured pixels, and a negative intensity flips every step. A near-grey pixel, with
        // channels within 0.01 of red, takes the grey step and then one of the three branches as
        // well, so it moves further.
        return """
vec4 bismuth(vec2 uv, vec2 outPos, float intensity, float angle) {
    vec2 p = uv;
    int N = int(abs(intensity)*500.0);
    float delta = 0.001 * sign(intensity);
    vec2 disp = delta * vec2(cos(angle), sin(angle));
    for(int i=0; i<N; ++i) {
        vec4 inc = __source__(p);
        if (max(abs(inc.r-inc.g), abs(inc.r-inc.b))<0.01) {
            p -= disp;
        }
        if (inc.r>inc.g && inc.r>inc.b) {
            p += disp;
        }
        else if (inc.g>inc.b) {
            p += disp.yx;
        }
        else {
            p -= disp.yx;
        }

    }
    vec4 outColor = __source__(p);

    return outColor;
}           \s""";
    }
}
