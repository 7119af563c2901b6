/*
 * Provides a stateless singleton effect maker for an eraser effect with four variants, each
 * reading one of source.h1 to source.h4. createEffect first runs an EffectBuilder over the
 * session's lisp environment, then turns the variant list into an expression through the session.
 * applyEffect passes the built effect and model to a shared handler.
 */
package app.drawing;

import billing.Availability;

import app.effects2.Effect;
import app.effects2.EffectModel;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.effects7.EffectBuilder;
import app.imagefx.ui.UiUtilsKt;
import app.ui2.ComposeHelpersKt;
import checks.Checks;

public final class EraserTool implements EffectMaker {
    public static final EraserTool INSTANCE = new EraserTool();

    @Override
    public final boolean isLocked() {
        // Reports itself as locked unconditionally, even though getPriceTier reports Free.
        return true;
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    public final ProxyEffect createPlusAction() {
        // Wraps this maker with the Plus tier rather than the Free tier it reports itself.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }

    @Override
    public final Effect createEffect(EditSession model) {
        Checks.checkNotNullParameter(model, "model");
        // Runs a builder with argument 6 over the session's lisp environment before the variants
        // are built, and discards its result.
        new EffectBuilder(model, 6).invoke(model.lispEnv);
        // Only variant "-1" sets its fourth flag to true and passes 52 rather than 60 as its last
        // argument; the other three share identical flags.
        return model.buildExpressionFromList(UiUtilsKt.listOfNonNull(new Variant[]{new Variant("-1", "(eraser source1 source.h1)", false, true, false, false, 52), new Variant("-2", "(eraser source1 source.h2)", false, false, false, false, 60), new Variant("-3", "(eraser source1 source.h3)", false, false, false, false, 60), new Variant("-4", "(eraser source1 source.h4)", false, false, false, false, 60)}));
    }

    @Override
    public final void applyEffect(Effect effect, EffectModel effectModel) {
        ComposeHelpersKt.handleEffect(effect, effectModel);
    }
}
