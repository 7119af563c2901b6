/*
 * Defines a kaleidoscope image effect as a GLSL function that folds each coordinate into a
 * hexagonal cell and samples the source there. With blend at exactly zero it takes one sample.
 * Otherwise it adds the centre sample and six neighbour samples, weights each by the ww helper,
 * darkens each toward black through vig, and divides by the summed weight. The ww and vig bodies
 * come from getExtraInputs and sit beside the function that getShaderSource returns. createEffect
 * defines the procedure on the edit session under the name that its code expression then calls.
 */
package app.effect3;

import app.effect.GLImageProcedure;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;

import java.util.List;

public final class SmoothKaleidoscopeEffect extends GLImageProcedure implements EffectMaker {
   public static final SmoothKaleidoscopeEffect INSTANCE = new SmoothKaleidoscopeEffect();

   public SmoothKaleidoscopeEffect() {
      // With the default blend of 0.3 the shader takes the seven-sample path, because only a blend
      // of exactly 0.0 selects the single sample.
      super(EffectParameters.imageSourceMapped.copyParam(), EffectParameters.blendParam.withDefault(0.3), EffectParameters.offsetParam, EffectParameters.vignettingParam, EffectParameters.aspectRatioParam.withDefault(1.0), EffectParameters.modelTransformParam, EffectParameters.viewTransformParam);
   }

   @Override
   public Effect createEffect(EditSession model) {
      n6.b_2.B(model, "model");
      // Defines this procedure on the given session under the same name that the expression on the
      // next line calls, applied to source1.
      model.defineValue(this, "smooth-kaleidoscope");
      return model.createCodeEffect("(smooth-kaleidoscope source1)");
   }

   @Override
   public String getName2() {
      return app.ui2.ComposeHelpersKt.getClassName(this);
   }

   @Override
   public Availability getPriceTier() {
      return Availability.Free;
   }

   @Override
   public void applyEffect(Effect effect, EditSession model) {
      app.ui2.ComposeHelpersKt.handleEffect(effect, model);
   }

   @Override
   public boolean isLocked() {
      return true;
   }

   @Override
   public List getExtraInputs() {
      // ww turns a hexDist of 0 into d = 1 and a hexDist of 0.5 into d = 0. With blend 0.3, a cell
      // centre weighs smoothstep(-0.3, 0.3, 1) = 1 and a point at distance 0.5 weighs 0.5. vig
      // returns 1 when vignetting is 0, so nothing darkens, and returns the raw weight when
      // vignetting is 1.
      return h6.a_2.F0(new String[]{"\n        float ww(vec2 u, float blend) {\n            float d = (0.5-hexDist(u))*2.0;\n            return smoothstep(-blend, blend, d);\n        }\n    ",
              "float vig(float w, float vignetting) {\n    return mix(w, 1.0, 1.0-vignetting);\n}"});
   }

   @Override
   public String getShaderSource(Environment2 engine) {
      // Each neighbour subtracts a step delta from the cell coordinate and adds the same delta to
      // hex.zw before scaling by offset. With offset 1, all seven samples read hex.xy + hex.zw and
      // only their weights differ. With offset 0, each neighbour reads at hc - delta. Every sample
      // point goes through tf with the inverse model transform before __source__ reads it.
      String source = "vec4 smoothKaleidoscope(vec2 uv, vec2 outPos, float blend, float offset, float vignetting, mat3 modelTransform, mat3 viewTransform) {\n    vec2 u = uv;\n\n    vec4 hex = hexCoords(u);\n    mat3 inverseModelTransform = inverse(modelTransform);\n    \n    if (blend==0.0) {\n        vec2 dv = offset*hex.zw;\n        return __source__(tf(inverseModelTransform, hex.xy + dv));\n    }\n    else {\n        vec4 total = vec4(0.0, 0.0, 0.0, 0.0);\n        float totalWeight = 0.0;\n        vec4 black = vec4(0.0, 0.0, 0.0, 1.0);\n\n        vec2 hc = hex.xy;\n        vec2 dv = offset*hex.zw;\n        float wCenter = ww(hc, blend);\n        total += wCenter*mix(black, __source__(tf(inverseModelTransform, hex.xy + dv)), vig(wCenter, vignetting));\n        totalWeight += wCenter;\n\n        vec2 delta = vec2(1.0, 0.0);\n        vec2 hexRight = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wRight = ww(hexRight, blend);\n        totalWeight += wRight;\n        total += wRight*mix(black, __source__(tf(inverseModelTransform, hexRight.xy + dv)), vig(wRight, vignetting));\n\n        delta = vec2(-1.0, 0.0);\n        vec2 hexLeft = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wLeft = ww(hexLeft, blend);\n        totalWeight += wLeft;\n        total += wLeft*mix(black, __source__(tf(inverseModelTransform, hexLeft.xy + dv)), vig(wLeft, vignetting));\n\n        delta = vec2(0.5, SQRT3_2);\n        vec2 hexTopRight = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wTopRight = ww(hexTopRight, blend);\n        totalWeight += wTopRight;\n        total += wTopRight*mix(black, __source__(tf(inverseModelTransform, hexTopRight.xy + dv)), vig(wTopRight, vignetting));\n\n        delta = vec2(-0.5, SQRT3_2);\n        vec2 hexTopLeft = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wTopLeft = ww(hexTopLeft, blend);\n        totalWeight += wTopLeft;\n        total += wTopLeft*mix(black, __source__(tf(inverseModelTransform, hexTopLeft.xy + dv)), vig(wTopLeft, vignetting));\n\n        delta = vec2(0.5, -SQRT3_2);\n        vec2 hexBottomRight = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wBottomRight = ww(hexBottomRight, blend);\n        totalWeight += wBottomRight;\n        total += wBottomRight*mix(black, __source__(tf(inverseModelTransform, hexBottomRight.xy + dv)), vig(wBottomRight, vignetting));\n\n        delta = vec2(-0.5, -SQRT3_2);\n        vec2 hexBottomLeft = hc-delta;\n        dv = offset*(hex.zw+delta);\n        float wBottomLeft = ww(hexBottomLeft, blend);\n        totalWeight += wBottomLeft;\n        total += wBottomLeft*mix(black, __source__(tf(inverseModelTransform, hexBottomLeft.xy + dv)), vig(wBottomLeft, vignetting));\n\n        return total/totalWeight;\n    }        \n}";
      return source;
   }

   public final ProxyEffect createPlusNode() {
      return app.ui2.ComposeHelpersKt.attachLicense(this, Availability.Plus);
   }
}
