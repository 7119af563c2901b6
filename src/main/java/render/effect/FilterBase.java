/*
 * Serves as the shared base for filters described only by an expression name and a parameter list,
 * fixing the name, tier, lock state and apply path for every subclass.
 */
package render.effect;

import app.dispatch2.SwitchLambda;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EditSession;
import app.ui2.ComposeHelpersKt;
import billing.Availability;
import org.jetbrains.annotations.NotNull;

import java.util.List;

public abstract class FilterBase implements EffectMaker {
    public final String name;
    public final List params;

    public FilterBase(String name, List params) {
        this.name = name;
        this.params = params;
    }

    @NotNull
    @Override
    public final Effect createEffect(@NotNull EditSession model) {
        // Runs before the code effect is created, building a SwitchLambda from this maker, the
        // constant 15 and the session, and invoking it on the session's lispEnv.
        new SwitchLambda(this, 15, model).invoke(model.lispEnv);
        // The name is spliced in as the call head, so it must name a function the expression
        // language knows.
        return model.createCodeEffect("(" + name + " source1)");
    }

    @NotNull
    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @NotNull
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final void applyEffect(@NotNull Effect effect, @NotNull EditSession editSession) {
        ComposeHelpersKt.handleEffect(effect, editSession);
    }

}
