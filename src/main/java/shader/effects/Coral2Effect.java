/*
 * Builds a procedure that walks a sample point through the first source in steps set by the colour
 * under it, and returns the colour where the walk ends. Each step's direction is a phase-shifted
 * mix of the centred red and green values, rotated by angle. balance, offset and a power limited
 * to -3 to 3 tune the walk.
 */
package shader.effects;

import app.ui2.ComposeHelpersKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;

import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

import billing.Availability;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.imagefx.ui.UiUtilsKt;

public final class Coral2Effect extends GLImageProcedure implements EffectMaker {

  public static final Coral2Effect INSTANCE = new Coral2Effect();

  public Coral2Effect() {
    super(EffectParameters.imageSources, EffectParameters.intensityParam.withValueOf(0.2), EffectParameters.angleParam,
        EffectParameters.balanceParam.withValueOf(0.1),
        EffectParameters.offsetParam.withValueOf(0.0),
        ColumnLayout.withRange(-3., 3., EffectParameters.powerParam).withValueOf(0.0)
        );
  }

  @Override
  public Effect createEffect(EffectModel model) {
    model.defineValue(this, "coral2");

    return model.createCodeEffect("(coral2 source1)");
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
    // Intensity 0.2 gives 100 steps, each of base length 0.001 scaled by |rgb| raised to 4^power.
    // So power 0 keeps |rgb| as it is and power 1 raises it to the fourth. The coefficient
    // matrix's third column is zero, so blue never steers the direction, though it still counts in
    // the step length.
    return """
vec4 coral2(vec2 uv, vec2 outPos, float intensity, float angle, float power, float balance, float offset) {
    vec2 p = uv;
    float delta = 0.001;
    vec2 d = vec2(delta, 0.0);
    int N = int(abs(intensity)*500.0);\s
    mat2 rot = rotation2(angle);
    float exponent = pow(4., power);
    for(int i=0; i<N; ++i) {
        vec3 rgb = __source__(p).rgb;
        vec2 dir = (getRGBCoefficients(float(i)*balance, offset) * (rgb-vec3(.5))).xy;
        p += sign(intensity) * delta*(pow(length(rgb), exponent)) * (rot*dir);
    }

    vec4 outColor = __source__(p);
    return outColor;
}           \s""";
  }

  @Override
  public List getExtraInputs() {
    // The matrix columns are (a, b, c) and (b, c, a): sines at phases 0, π/3 and 2π/3 from k +
    // offset·π. The shader passes k = i·balance, so the mix turns as the walk proceeds.
    return UiUtilsKt.singletonListOf( """
mat3 getRGBCoefficients(float k, float offset) {
    float offset1 = PI/3.0;
    float offset2 = offset1*2.0;
    float kk = k + offset*PI;
    float a = sin(kk);
    float b = sin(kk+offset1);
    float c = sin(kk+offset2);
    return mat3(vec3(a, b, c), vec3(b, c, a), vec3(0.));
}""" );
  }
}
