/*
 * Generates a pattern from the bitwise XOR of integer pixel coordinates. xorPatterns unpacks the
 * mode value into a shaping process and red and blue modulus offsets, then computes x^y (shifted
 * for red and blue) modulo a per-channel modulus. It shapes each channel with the helper pr from
 * getExtraInputs and mixes color1 to color2 channel by channel. The maker registers itself and
 * builds its effect from a single default variant.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Effect;
import app.effects2.Variant;
import expr.Environment2;
import expr.EffectParameters;
import java.util.List;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import util.Functions;

public final class XorPatternsEffect extends ShaderInputs implements EffectMaker {
    public static final XorPatternsEffect INSTANCE = new XorPatternsEffect();

    public XorPatternsEffect() {
        // Mode is a packed index that the shader reads as mixed-radix digits: base 5 for the
        // process, then base 8 each for the red and blue offsets. That is why its range ends at
        // 5*8*8-1 = 319.
        super(EffectParameters.intensityParam.withDefault(3.0), EffectParameters.colorVariabilityParam.withDefault(0.0),
                // 5 processes x 8 red offsets x 8 blue offsets
                ColumnLayout.ranged(0.0, 319.0, EffectParameters.modeParam).withDefault(0.0),
                EffectParameters.COLOR1.withDefault(DefaultShape.PRIMARY), EffectParameters.COLOR2.withDefault(DefaultShape.SECONDARY),
                EffectParameters.viewTransformParam.withScale(0.05));
    }

    @Override
    public Effect createEffect(EditSession model) {
        model.registerMaker(this, "xor-patterns");
        // A single variant named default wraps the same expression key the maker was just
        // registered under.
        return model.effectFromVariants(Functions.singletonListOf(new Variant("default", "(xor-patterns)", false, true, false, false, 52)));
    }

    @Override
    public String getName2() {
        return EffectMakerDefaults.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EditSession session) {
        EffectMakerDefaults.handleEffect(effect, session);
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // pr shapes a channel value. Process 1 keeps the fractional part, 2 folds it into a 0..1
        // triangle wave, 3 takes it mod 2, and 4 divides by the modulus k to bring it into 0..1.
        // Process 0 passes the value through, so mix goes past the two colors when the value
        // exceeds 1.
        return Functions.singletonListOf(
                "float pr(float x, float k, int process) {\n" +
                "    if (process==1) return fract(x);\n" +
                "    else if (process==2) return 1.0 - abs(mod(x, 2.0)-1.0); // reflect\n" +
                "    else if (process==3) return mod(x, 2.0); \n" +
                "    else if (process==4) return x/k; \n" +
                "    else return x;\n" +
                "}");
    }

    @Override
    public String getShaderSource(Environment2 ctx) {
        // Example: mode 47 gives process 47%5 = 2; the remaining 9 gives 9%8 = 1, so mR =
        // (1-3.5)*3 = -7.5; the remaining 1 gives mB = -7.5 as well. With colorVariability 0, all
        // three moduli equal intensity and the channels agree. int() truncates the coordinates, so
        // each pattern cell is one unit of the view-transformed space.
        return "vec4 xorPatterns(vec2 uv, vec2 outPos, float intensity, float colorVariability, int mode, vec4 color1, vec4 color2) {\n" +
                "\n" +
                "    int process = mode%5; mode /= 5;\n" +
                "    float mR = (float(mode%8) - 3.5)*3.0; mode /= 8;\n" +
                "    float mB = (float(mode%8) - 3.5)*3.0; mode /= 8;\n" +
                "    \n" +
                "    float modG = intensity;\n" +
                "    float modR = intensity + colorVariability * mR;\n" +
                "    float modB = intensity + colorVariability * mB;\n" +
                "    int rdx = int(round(float(mode%16) * colorVariability)); mode /= 16;\n" +
                "    int bdy = int(round(float(mode%16) * colorVariability)); mode /= 16;\n" +
                "    \n" +
                "    \n" +
                "    int x = int(uv.x);\n" +
                "    int y = int(uv.y);\n" +
                "        \n" +
                "    float r = pr(mod(float((x+rdx) ^ y), modR), modR, process);\n" +
                "    float g = pr(mod(float(x ^ y), modG), modG, process);\n" +
                "    float b = pr(mod(float(x ^ (y+bdy)), modB), modB, process);\n" +
                "    \n" +
                "    return vec4(mix(color1.r, color2.r, r), mix(color1.g, color2.g, g), mix(color1.b, color2.b, b), 1.0);\n" +
                "}\n";
    }

    public ProxyEffect getProVersion() {
        // Pro-tier wrapper built by the shared helper, while getPriceTier reports Free for this
        // maker itself.
        return EffectMakerDefaults.attachLicense(this, Availability.Pro);
    }
}
