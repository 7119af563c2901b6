/*
 * Makes the source tile without visible seams by cropping a margin set by blend and mixing pixels
 * near an edge with the wrapped pixel from the opposite side. computeOutputFrame sizes the output
 * with the same ratio formula that the shader uses, and getShaderSource does the wrapping and the
 * mixing.
 */
package app.effect3;

import app.effect.ImageView;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.EvalContext;
import expr.EvalException;
import expr.Environment2;
import linalg.Vector2;
import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;
import billing.Availability;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeamlessEffect extends app.effect.GLImageProcedure implements EffectMaker {
    @NotNull
    public static final SeamlessEffect INSTANCE = new SeamlessEffect();

    public SeamlessEffect() {
        // Blend defaults to 0.05. The margin equals blend times the smaller of the source ratio
        // and 1.
        super(new Object[]{EffectParameters.imageSourceMapped, EffectParameters.blendParam.withDefault(Double.valueOf(0.05d))});
    }

    @Override
    @NotNull
    public Effect createEffect(@NotNull EffectModel effectModel) {
        effectModel.defineValue(this, "seamless");
        return effectModel.createCodeEffect("(seamless source1)");
    }

    @Override
    @NotNull
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    @NotNull
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    @NotNull
    public EvalResult computeOutputFrame(ArrayList sources, @Nullable Double ratio, int resolution, Environment2 environment2, @NotNull EvalContext evalContext) throws EvalException {
        Object obj = sources.get(0);
        Bounds2D bounds2D = ((ImageView) obj).image.frame.bounds;
        // A missing blend reads as 0, and the ratio formula then returns the source's own value
        // unchanged.
        float blend = environment2.getFloat("blend", 0.0f);
        // Same output ratio as the shader: (2*inRatio - margin) / (2 - margin)
        double minimum = Math.min(bounds2D.getArea(), 1.0d) * blend;
        // With 1.5 and blend 0.05, minimum is 0.05 and the ratio is 2.95/1.95, about 1.51.
        Vector2 size = n6.b_2.Z((bounds2D.getArea() * 2 - minimum) / (2.0d - minimum), resolution).toSize();
        return EvalContext.createViewport(size.x, size.y);
    }

    @Override
    @NotNull
    public String getShaderSource(Environment2 environment2) {
        // Coordinates are scaled by (2-margin)/2 into the source. Past mlim on an axis, u2 wraps
        // to the opposite side and k falls from 1 to 0 across the margin, so a point halfway in
        // gives 0.5. Four samples are then mixed, along x first and then along y. Inside the core
        // a single sample is read.
        return "vec4 seamless(vec2 uv, vec2 outPos, vec2 sourceDim, float blend) {\n    float inRatio = sourceDim.x/sourceDim.y;\n    float margin = blend * min(inRatio, 1.0);\n    float halfMargin = margin * .5;\n    float outRatio = (2.*inRatio-margin) / (2.-margin);\n    float outToInScale = (2. - margin) / 2.; \n    \n    vec2 u = uv * outToInScale;\n    \n    vec2 u2 = u;\n    vec2 k = vec2(1.);\n    vec2 lim = vec2(inRatio, 1.0) - halfMargin;\n    vec2 mlim = vec2(inRatio, 1.0) - margin;\n    \n    if (u.x<-mlim.x) { \n        u2.x = lim.x + (u.x+lim.x);\n        k.x = 1.0 - (-mlim.x - u.x)/margin;\n    }\n    else if (u.x>mlim.x) {\n        u2.x = -inRatio + (u.x-mlim.x);\n        k.x = 1.0 - (u.x - mlim.x)/margin;\n    }\n\n    if (u.y<-mlim.y) { \n        u2.y = lim.y + (u.y+lim.y);\n        k.y = 1.0 - (-mlim.y - u.y)/margin;\n    }\n    else if (u.y>mlim.y) {\n        u2.y = -1.0 + (u.y-mlim.y);\n        k.y = 1.0 - (u.y - mlim.y)/margin;\n    }\n    \n    if (k.x!=1.0 || k.y!=1.0) {\n        return mix(\n            mix(__source__(vec2(u2.x, u2.y)), __source__(vec2(u.x, u2.y)), k.x), \n            mix(__source__(vec2(u2.x, u.y)), __source__(u), k.x),\n            k.y\n        );\n    }\n    else {            \n        return __source__(u);\n    }\n}            ";
    }

    @NotNull
    public final ProxyEffect getOptions() {
        // Returns a proxy of this effect carrying Pro availability.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
