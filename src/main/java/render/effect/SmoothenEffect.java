/*
 * Smooths the source by averaging each pixel with nearby random samples of similar colour.
 * createEffect registers the smoothen function, and createProProgram wraps the maker with the Pro
 * tier.
 */
package render.effect;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import org.jetbrains.annotations.NotNull;

public final class SmoothenEffect extends GLImageProcedure implements EffectMaker {
    public static final SmoothenEffect instance = new SmoothenEffect();

    public SmoothenEffect() {
        // Radius defaults to 0.5 and dampening, the colour-distance cutoff for accepted samples,
        // to 0.2.
        super(
                EffectParameters.imageSources,
                EffectParameters.radiusParam.withValueOf(0.5),
                EffectParameters.dampeningParam.withValueOf(0.2)
        );
    }

    @NotNull
    @Override
    public String getShaderSource(@NotNull Environment2 environment) {
        // Offsets are 2*radius*delta after radius is scaled by 0.05, so the default 0.5 gives 0.05
        // times delta. Up to 50 offsets are tried, and after every fourth sample the offset is
        // rotated 90 degrees instead of redrawn. A sample counts only if its RGBA distance from
        // the centre is at most dampening, and the loop stops once N reaches 10. N starts at 1
        // with the centre pixel, so the division never hits zero, and dampening 0 keeps only
        // identical colours.
        return "vec4 smoothen(vec2 pos, vec2 outPos, vec2 sourceDim, float dampening, float radius) {\n    float pixel = 2.0 / sourceDim.y;\n    radius = radius * 0.05; // max radius is 1/40th of image size\n    int n = 50;\n    int m = 10;\n\n    vec4 c = __source__(pos);\n\n    float div = 0.0;\n    float N = 1.0;\n    vec4 total = c;\n    vec2 delta = rand2rel(pos);\n    for(int i = 0; i<n; ++i)  {\n        vec2 prnd = pos + 2.0*radius * delta;\n        vec4 col = __source__(prnd);\n        if (length(col-c)<=dampening) {\n            total += col;\n            ++N;\n        }\n        if (mod(float(i), 4.0)==3.0) {\n            delta = vec2(delta.y, -delta.x);\n        }\n        else {\n            delta = rand2rel(delta);\n        }\n\n        if (int(N)>=m) break;\n    }\n\n    return total/N;\n}            ";
    }

    @NotNull
    @Override
    public Effect createEffect(@NotNull EditSession model) {
        // Registers this maker under the name smoothen so the expression below can call it.
        model.defineValue(this, "smoothen");
        return model.createCodeEffect("(smoothen source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @NotNull
    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }


    @Override
    public void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

    @NotNull
    public ProxyEffect createProProgram() {
        // Hands this maker and the Pro tier to attachLicense and returns the resulting proxy.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

}
