/*
 * Grid-shuffle shader. The image is cut into unit squares in model space, and a seeded random
 * subset of squares is replaced by the content of another square. angle rotates the cell indices
 * used for that random choice, and intensity sets how likely a square is to move. createEffect
 * binds the effect to "square-shuffle".
 */
package app.shader.effects;

import maps.MapUtils;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectMakerDelegate;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import entries.Flow;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;

public final class SquareShuffleEffect extends GLImageProcedure implements EffectMaker {
    public static final SquareShuffleEffect instance = new SquareShuffleEffect();

    public SquareShuffleEffect() {
        // Intensity defaults to 0.15, and the model transform area uses factor 0.1.
        super(EffectParameters.imageSourceMapped, EffectParameters.intensityUnit.withValueOf(Double.valueOf(0.15d)), EffectParameters.angleParam, EffectParameters.randomSeedParam, ColumnLayout.withFactor(0.1d, EffectParameters.modelTransformArea));
    }

    public final EffectMakerDelegate getFactory() {
        return new EffectMakerDelegate(this);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // d keeps the position inside the square while indices pick the square. Rotated indices
        // are rounded to the nearest integer, so they still name whole cells. rnd is a random pair
        // scaled by 20. A square moves when intensity > fract(rnd.x); for example, rnd.x = 3.1
        // gives 0.1, which is below 0.15, so the square shifts by ceil(rnd). indices + d is then
        // mapped back through modelTransform before sampling.
        return "vec4 squareShuffle(vec2 uv, vec2 outPos, float intensity, float angle, float randomSeed, mat3 modelTransform) {\n    vec2 u = tf(inverse(modelTransform), uv);\n    \n    vec2 indices = floor(u);\n    vec2 d = u-indices;\n\n    if (angle != 0.0) {\n        float cosPhase = cos(angle);\n        float sinPhase = sin(angle);\n        vec2 ri = vec2(floor(indices.x*cosPhase - indices.y*sinPhase + 0.5),\n                           floor(indices.x*sinPhase + indices.y*cosPhase + 0.5));\n        indices = ri;\n    }\n\n    if (intensity != 0.0) {\n        vec2 rnd = rand2relSeeded(indices, randomSeed)*20.0;\n        float probability = fract(rnd).x;\n        if (intensity > probability) {\n            vec2 delta = ceil(rnd); //vec2(ceil(rnd.x), round(rnd.y));\n            indices += delta;\n        }\n    }\n\n    u = indices + d;\n\n    vec2 coord = tf(modelTransform, u);\n\n    return __source__(coord);\n}";
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    public ProxyEffect getTier() {
        // Attaches a Plus license, while getPriceTier reports Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EditSession drawInfo) {
        n6.b_2.B(drawInfo, "model");
        drawInfo.defineValue(this, "square-shuffle");
        return drawInfo.buildNamedExpression(MapUtils.toNamedMap(new Flow("0", "(square-shuffle source1)")));
    }

    @Override
    public void applyEffect(Effect effect, EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }
}
