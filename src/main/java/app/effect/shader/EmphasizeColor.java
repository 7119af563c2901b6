/*
 * Defines an image effect that pulls pixels whose hue and saturation lie near one chosen color
 * toward that color. The constructor declares the parameters and their defaults. createEffect
 * binds this procedure under "emphasize-color" and starts an effect from a code expression over
 * source1. The shader from getShaderSource calls the colorize helper that getExtraInputs supplies.
 * getPriceTier reports Free, while getRequiredTier attaches the Pro level.
 */
package app.effect.shader;

import billing.Availability;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import java.util.List;
import org.jetbrains.annotations.NotNull;

public final class EmphasizeColor extends GLImageProcedure implements EffectMaker {

    public static final EmphasizeColor INSTANCE = new EmphasizeColor();

    public EmphasizeColor() {
        // With tolerance 0.4 and hardness 0.2, pixels within distance 0.08 of the target get the
        // full intensity. The effect fades out toward distance 0.4, and pixels at or past 0.4 are
        // returned untouched.
        super(
            EffectParameters.imageSources,
            EffectParameters.intensityParam.withValueOf(1.0),
            EffectParameters.colorParam.withValueOf(DefaultShape.PRIMARY_COLOR),
            EffectParameters.toleranceParam.withValueOf(0.4),
            EffectParameters.hardnessParam.withValueOf(0.2),
            EffectParameters.saturationParam.withValueOf(0.5)
        );
    }

    @NotNull
    @Override public Effect createEffect(@NotNull EditSession model) {
        // Binds this procedure to the same name that the expression on the next line calls.
        model.defineValue(this, "emphasize-color");
        return model.createCodeEffect("(emphasize-color source1)");
    }

    @NotNull
    @Override public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override public void applyEffect(@NotNull Effect procedure, @NotNull EditSession model) {
        ComposeHelpersKt.handleEffect(procedure, model);
    }

    @Override
    public boolean isLocked() { return true; }

    @NotNull
    @Override public List<String> getExtraInputs() {
        // colorize takes the target's hue. Its saturation blends the target's and the source's
        // saturation by the saturation weight, and a target with zero saturation forces gray. The
        // source lightness is raised to 2^((0.5 - target lightness) * 2). A target lightness of
        // 0.5 gives exponent 1 and leaves it unchanged, 0 gives exponent 4 (darker), and 1 gives
        // 0.25 (lighter).
        return UiUtilsKt.singletonList("""
vec4 colorize(vec4 sourceColor, vec4 targetColor, float saturation) {
    vec4 hslTarget = rgbToHsl(targetColor);
    vec4 hslSource = rgbToHsl(sourceColor);

    hslSource.r = hslTarget.r; // hue
    hslSource.g = hslTarget.g==0.0 ? 0.0 : hslTarget.g*saturation + hslSource.g*(1.0-saturation);
    float gamma = pow(2.0, (0.5-hslTarget.b)*2.0);
    hslSource.b = pow(hslSource.b, gamma);

    return hslToRgb(hslSource);
}"""
        );
    }

    /**
     * Worked case: target hue 350 and pixel hue 10 with equal saturation. The gap of 340/180 ≈
     * 1.89 folds to 0.11, so dist ≈ 0.079. That is under the default tolerance 0.4 and inside the
     * full-strength zone of 0.08.
     */
    @NotNull
    @Override public String getShaderSource(@NotNull Environment2 context) {
        // Unsigned hue gap is divided by 180 and folded above 1 so hues across the wrap count as
        // near. The smoothstep edges are reversed, so strength is full up to tolerance*hardness
        // and falls to 0 near tolerance. The 1.001 factor keeps the edges apart when hardness is
        // 1.
        String source = """
vec4 emphasizeColor(vec2 pos, vec2 outPos, vec4 color, float intensity, float saturation, float tolerance, float hardness) {
    vec4 inc = __source__(pos);
   \s
    vec4 inHsl = rgbToHsl(inc);
    vec4 empHsl = rgbToHsl(color);
    vec2 delta = vec2(abs(inHsl.x-empHsl.x)/180.0, inHsl.y-empHsl.y);
    if (delta.x>1.0) delta.x = 2.0-delta.x;
    float dist = length(delta) / 1.4;

    if (dist >= tolerance) return inc;

    vec4 rgb = colorize(inc, color, saturation);

    //float intens = intensity * (1.0-dist/tolerance);
    float intens = intensity * smoothstep(tolerance*1.001, tolerance*hardness, dist);
    return mix(inc, rgb, intens);
}           \s""";
        return source;
    }

    /**
     * Wraps this procedure with the Pro availability level through attachLicense. getPriceTier
     * separately reports Free.
     */
    public ProxyEffect getRequiredTier() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
