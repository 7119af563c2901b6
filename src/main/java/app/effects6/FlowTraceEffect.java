/*
 * Registers the flow-trace procedure and builds it from a single expression applied to source1. It
 * declares five parameters: intensity (default 0.1), count (limited to 1..100000, default 100),
 * thickness (default 0.1), and background and transmission colours. Unlike the shader effects in
 * this package, it supplies no shader text and registers no callback object.
 */
package app.effects6;

import app.effect.ImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import app.compose.ColumnLayout;

public final class FlowTraceEffect extends ImageProcedure implements EffectMaker {
    public static final FlowTraceEffect INSTANCE = new FlowTraceEffect();

    public FlowTraceEffect() {
        super(new Object[]{
                EffectParameters.intensityParam.withDefault(0.1),
                ColumnLayout.bounded(1.0, 100000.0, EffectParameters.countParam).withDefault(100),
                EffectParameters.thicknessParam.withDefault(0.1),
                EffectParameters.colorBackgroundParam,
                EffectParameters.colorTransmissionParam
        });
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
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The name attached here is the same one the expression on the next line calls.
        model.attach(this, "flow-trace");
        return model.fromExpression("(flow-trace source1)");
    }

    @Override
    public boolean isLocked() {
        return true;
    }
}
