/*
 * Builds a fixed map once, when the class loads, and exposes it as OPS. The map links four
 * descriptors (the variability seed signature, the material type, and the HSL and RGB channel
 * sets) to the expression operation that serves each of them.
 */
package expr;

import app.effect.shader.HslChannelSet;
import app.effect.shader.RgbChannelSet;
import app.shapes.ExprOperation;
import java.util.Map;

public abstract class FunctionRegistry {
    public static final Map OPS;

    static {
        ca.f_2[] entries = new ca.f_2[]{
            new ca.f_2(VariabilitySeedSignature.INSTANCE, ExprOperation.RANDOMNESS_NODE),
            new ca.f_2(MaterialType.INSTANCE, ExprOperation.VIGNETTE_NODE),
            new ca.f_2(HslChannelSet.INSTANCE, ExprOperation.SIX_CHANNEL_NODE),
            new ca.f_2(RgbChannelSet.INSTANCE, ExprOperation.SIX_CHANNEL_FLOAT_NODE)
        };
        OPS = da.b0_2.o1(entries);
    }
}
