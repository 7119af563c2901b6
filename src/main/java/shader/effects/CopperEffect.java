/*
 * Builds a procedure that pushes the image around a jittered grid of cell centres. It repeats the
 * displacement count times and then samples the first source once, at the final position. The
 * constructor declares intensity, count, seed, variability and a model transform whose scale sets
 * the cell size. createEffect defines the procedure and offers presets that shrink the cells
 * through modelTransform and lower intensity.
 */
package shader.effects;

import app.ui2.ComposeHelpersKt;

import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import expr.EffectParameters;
import expr.Environment2;

import billing.Availability;

import app.compose.ColumnLayout;

import app.effect.GLImageProcedure;

import app.imagefx.ui.UiUtilsKt;

public final class CopperEffect extends GLImageProcedure implements EffectMaker {

  public static final CopperEffect INSTANCE = new CopperEffect();

  /**
   * Seed and variability are both re-tagged "random", and variability, defaulting to 0.95, scales
   * how far each cell centre is jittered from the middle of its cell.
   */
  public CopperEffect() {
    super(EffectParameters.imageSources,
        EffectParameters.intensityParam.withValueOf(0.02),
        EffectParameters.countCount.withValueOf(10),
        EffectParameters.randomSeedParam.withReplacedTags("random"),
        EffectParameters.variabilityUnitParam.withValueOf(0.95).withReplacedTags("random"),
        ColumnLayout.withScale(0.5, EffectParameters.modelTransformParam)
    );
  }

@Override 
  public Effect createEffect(EffectModel model) {
    model.defineValue(this, "copper");

    return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(
        new Variant("default", "(copper source1)", false, true, false, false, 52),
        new Variant("dense", "(copper source1 :modelTransform (mat3 (vec3 0.1 0.0 0.0) (vec3 0.0 0.1 0.0) (vec3 0.0 0.0 1.0)) :intensity 0.005)", false, false, false, false, 60),
        new Variant("impressionism", "(copper source1 :intensity 0.0020243952824519256 :count 6 :modelTransform (mat3 (vec3 0.012681972 0.0 0.0) (vec3 0.0 0.012681972 -0.0) (vec3 -1.8577108E-5 0.0 1.0)))", false, false, false, false, 60)
    ));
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

/**
 * Returns the proxy that attachLicense builds for this same procedure at the Pro tier.
 */
public final ProxyEffect getProEdition() {
    return ComposeHelpersKt.attachLicense(this, Availability.Pro);
  }

  @Override
  public boolean isLocked() {
    return true;
  }

  @Override
  public String getShaderSource(Environment2 environment) {
    // Each pass maps pos into cell space and scans the 5x5 cells around it. It keeps the centre
    // with the smallest Manhattan distance divided by that centre's modifier, max(0.01, 1 +
    // delta.x). The threshold works out to the modifier itself. So with modifier 1 and d2min =
    // 0.25, k = 0.5, r = 0.5 and dp = 0.04·0.5/1.0 = 0.02 at intensity 0.02. dp is 0 at a centre
    // and nears 0.08 as k nears 1. The offset dd is measured in cell space but added to pos.
    // Nothing moves when intensity is at most 0 or d2min is 0.
    return """
vec4 copper(vec2 pos, vec2 outPos, float intensity, int count, float randomSeed, float variability, mat3 modelTransform) {
    vec2 origPos = pos;

    for(int ii=0; ii<count; ++ii) {
        vec2 t = tf(inverse(modelTransform), pos);

        float ci = floor(t.x);
        float cj = floor(t.y);

        float k = 0.0;

        vec2 minDelta;
        float d2min = 1000000000.0;
        int minI = 0;
        int minJ = 0;
        vec2 minCenter;
        float minRadiusModifier = 1.0;

        for(int j = -2; j <= 2; ++j) {
            for(int i = -2; i <= 2; ++i) {
                vec2 center = vec2(float(i)+ci, float(j)+cj);
                vec2 delta = rand2relSeeded(center, randomSeed);
                float radiusModifier = max(0.01, 1.0 + (delta.x * 1.));
                center += vec2(0.5, 0.5) + delta*variability*2.;
                vec2 d = t - center;
                float d2 = abs(d.x)+abs(d.y);//dot(d, d);

                if (d2/radiusModifier < d2min/minRadiusModifier) {
                    d2min = d2;
                    minI = i;
                    minJ = j;
                    minCenter = center;
                    minDelta = delta;
                    minRadiusModifier = radiusModifier;
                }
            }
        }

        k = sqrt(d2min);
        k = clamp(k, 0.0, 1.0);

        vec2 newPos = pos;
       \s
        if (d2min > 0.0 && intensity > 0.0) {
            vec2 dd = t - minCenter;
            float radius = 100.0; //???????????
            float threshold = radius*0.01 * minRadiusModifier;
            if (k < threshold) {
                k /= threshold;
                float r = 1.0-k;
                float dp = intensity*2.0 * (1.0-r)/(0.5+r);
                newPos += dd * dp;
            }
        }

        pos = newPos;
    }

    return __source__(pos);
}           \s""";
}
}
