/*
 * Defines a light-ray effect as a single shared GL procedure. The constructor declares its
 * parameters and their defaults. createEffect binds the name "sunbeam" in the edit session and
 * builds an effect from the expression "(sunbeam source1)". getShaderSource supplies the GLSL
 * function of that name, with the parameter order in its signature.
 */
package app.effects3;

import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

public final class SunbeamEffect extends GLImageProcedure implements EffectMaker {
   public static final SunbeamEffect INSTANCE = new SunbeamEffect();

   public SunbeamEffect() {
      // The defaults are intensity 0.06, normalization 0.5, dampening 0.5 and DEFAULT_COLOR.
      // Position and size come from the model transform.
      super(EffectParameters.imageSourceMapped, EffectParameters.intensityUnit.withDefault(Double.valueOf(0.06)), EffectParameters.normalizationParam.withDefault(Double.valueOf(0.5)), EffectParameters.dampeningParam.withDefault(Double.valueOf(0.5)), EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT_COLOR), EffectParameters.modelTransformParam);
   }

   public final ProxyEffect getRequiredTier() {
      return ComposeHelpersKt.attachLicense(this, Availability.Pro);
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
   public final Effect createEffect(EditSession model) {
      // The name must be defined in the session before the "(sunbeam source1)" code that uses it
      // is compiled.
      model.defineValue(this, "sunbeam");
      return model.createCodeEffect("(sunbeam source1)");
   }

   @Override
   public final String getShaderSource(Environment2 env) {
      // The ray starts at the transform's translation, and its length is the first column's
      // length. The shader marches from the center toward each pixel in 0.01 steps, up to
      // min(radius, dist), so a radius of 0.5 gives at most 50 samples. k keeps the darkest
      // squared luma met on the way. Dampening 0.5 gives strongRadius = 0.75 × radius. With the
      // defaults, light is k × 0.6 × color, and reduce = mix(1, 1/1.6, 0.5) = 0.8125.
      return "vec4 sunbeam(vec2 uv, vec2 outPos, float intensity, float dampening, float normalization, vec4 color, mat3 modelTransform) {                   \n    vec4 inc = __source__(uv);\n\n    vec2 pos = (modelTransform * vec3(0.0, 0.0, 1.0)).xy;\n    float radius = length(modelTransform[0].xy);\n    float strongRadius = radius * (1.0 - dampening*dampening);\n    float step = 0.01; // up from 0.001 in Chroma Lab: this seems both better looking and faster!\n    vec2 dir = normalize(uv-pos);\n    float k = 1.0;\n    float dist = length(pos-uv);\n    for(float d = 0.0; d<min(radius, dist); d+=step) {\n        vec2 p = pos + dir*d;\n        float damp = smoothstep(strongRadius*0.25, strongRadius, d);\n        float v = mix(1.0, luma(__source__(p).rgb), damp);\n        //k += 0.001*v;\n        k = min(k, max(0.0, v*v));\n        //k = min(k, pow(max(0.0, v-d), 2.0));\n        //k = min(k, max(0.0, v-d));\n    }\n    k = k*intensity*10.0;\n    vec3 light = k*color.rgb;\n\n    float value = (inc.r+inc.g+inc.b)/3.0;\n    /*float reduce = mix(1.0, smoothstep(1.0, 0.0, value), u_Normalize*0.01);\n    return inc + reduce*vec4(light, 0.0);*/\n    //float reduce = mix(1.0, 1.0/(1.0+k*u_Color1.a), u_Normalize*0.1);\n    float alpha = mix(smoothstep(1.0, 0.0, value), 1.0, color.a);\n    float reduce = mix(1.0, 1.0/(1.0+intensity*10.0), normalization);\n    //return (inc + vec4(light, 0.0))*vec4(vec3(reduce), 1.0);\n    //return vec4(vec3(k), 1.0);\n    return vec4((inc.rgb+alpha*light)*reduce, inc.a);\n}            ";
   }

   @Override
   public final void applyEffect(Effect effect, EditSession model) {
      ComposeHelpersKt.handleEffect(effect, model);
   }

   @Override
   public final boolean isLocked() {
      return true;
   }
}
