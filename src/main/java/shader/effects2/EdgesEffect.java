/*
 * Builds an edges effect. createEffect sets up two ranged parameter configs, passes them with the
 * model to a SwitchLambda invoked on the model's lisp environment, and then returns an effect made
 * from the expression (edges source1). getPriceTier reports Free, while createPlusNode wraps the
 * maker with a Plus license.
 */
package shader.effects2;

import app.compose.ColumnLayout;
import app.dispatch2.SwitchLambda;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.FilterConfig;

import java.util.List;

public final class EdgesEffect implements EffectMaker {
    public static final EdgesEffect INSTANCE = new EdgesEffect();

    @Override
    public Effect createEffect(EffectModel model) {
        final List configs = UiUtilsKt.listOfNonNull(new FilterConfig[]{ColumnLayout.ranged(0.0d, 10.0d, EffectParameters.intensityParam.withRandomOffset()).withDefaultValue(4.0d), ColumnLayout.ranged(0.0d, 0.1d, EffectParameters.blurRadiusNamed.withDefaultValue(0.005d))});
        // This call runs on the same lispEnv before createCodeEffect builds the expression on the
        // next line.
        new SwitchLambda(configs, 14, model).invoke(model.lispEnv);
        return model.createCodeEffect("(edges source1)");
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
    public boolean isLocked() {
        return true;
    }

    public ProxyEffect createPlusNode() {
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
