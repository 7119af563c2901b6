/*
 * Singleton primitive, bound as "make-vignette" in PrimitiveRegistry, that declares four
 * parameters and passes MaterialType.INSTANCE to its base; eval builds a vignette from the
 * parameters' values.
 */
package expr;

import app.effects2.DefaultShape;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;

public final class VignetteProcedure extends AbstractFunction {
    public final static VignetteProcedure INSTANCE = new VignetteProcedure();

    public VignetteProcedure() {
        // Intensity, color and hardness are made visible, while transform only gets priority 5;
        // color defaults to DefaultShape.DEFAULT_COLOR and hardness to 0.3.
        super(h6.a_2.F0(new FilterConfig[]{
                EffectParameters.intensityUnit.withIcon("vignette").withDisplayName("Vignette").visible(),
                EffectParameters.colorParam.withDefault(DefaultShape.DEFAULT_COLOR).withPriority(3).visible(),
                EffectParameters.hardnessParam.withDefault(0.3d).withPriority(3).visible(), EffectParameters.transformParam.withPriority(5)}),
                null,
                MaterialType.INSTANCE,
                2
        );
    }

    @Override
    public final Value eval(Environment2 environment2, EvalContext evalContext) throws EvalException {
        n6.b_2.B(evalContext, "evalContext");
        // Reads intensity, color, hardness and transform from environment2 by name, passes them to
        // PrimitiveProcedureKt.vignetteMake and wraps the result in a new Value.
        return new Value(PrimitiveProcedureKt.vignetteMake(environment2.getDouble("intensity", null), Environment2.getRgba(environment2, "color"), environment2.getDouble("hardness", null), environment2.getMat3OrDefault("transform", null)), null, 0, null, 14);
    }
}
