/*
 * Builds a procedure that walks a sample point through the first source, 0.001 per step, and
 * returns the colour where the walk ends. Each step is turned by the converted colour under it,
 * and intensity sets the step count and sign.
 */
package shader.effects;

import app.ui2.ComposeHelpersKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

import app.effect.GLImageProcedure;

public final class CoralEffect extends GLImageProcedure implements EffectMaker {

  public static final CoralEffect INSTANCE = new CoralEffect();

    public CoralEffect() { super(EffectParameters.imageSources, EffectParameters.intensityParam.withValueOf(0.2), EffectParameters.angleParam); }

    @Override
    public Effect createEffect(EffectModel model) {
      model.defineValue(this, "coral");

      return model.createCodeEffect("(coral source1)");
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
        // k = 1 - 2|0.5 - z| is 0 at z = 0 or 1 and reaches 1 at z = 0.5. At z = 0 the step heads
        // along angle, and at z = 1 the added 2π gives that same heading. Only middle values of z
        // let the x component turn the step.
        return """
vec4 coral(vec2 uv, vec2 outPos, float intensity, float angle) {
    vec2 p = uv;
    float delta = 0.001;
    vec2 d = vec2(delta, 0.0);
    int N = int(abs(intensity)*500.0);\s
    for(int i=0; i<N; ++i) {
        vec3 hsl = hsl2rgb(__source__(p).rgb);
        float k = 1.0-2.0*abs(0.5-hsl.z);
        float a = angle + (hsl.z*2.0 + k*(hsl.x)/180.0)*PI;
        p += sign(intensity) * delta*vec2(cos(a), sin(a));
    }

    vec4 outColor = __source__(p);
    return outColor;
}           \s""";
    }

    /**
     * Returns the proxy that attachLicense builds for this same procedure at the Pro tier.
     */
    public final ProxyEffect getProEdition() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
