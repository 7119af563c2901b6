package effects;

import app.actions.EffectBarLambda;
import app.cache2.AppLogger;
import app.effects2.Effect;
import app.effects2.EditorViewModel;
import app.effects2.EffectList;
import app.effects2.PanelMode;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import suspending.SuspendLambda;

/**
 * Applies an effect picked from an effect group's bar: the effect becomes the group's last used one
 * (the one resolveEffectGroup starts the group with), then it is inserted from Menu mode (in Edit mode, as the
 * group click inserts) and replaces the edited effect otherwise.
 */
public final class ApplyEffectJob extends SuspendLambda implements SuspendFunction2 {
    public final EditorViewModel viewModel;
    public final Effect effect;
    public final EffectList group;

    public ApplyEffectJob(EditorViewModel viewModel, Effect effect, EffectList group, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.effect = effect;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ApplyEffectJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApplyEffectJob(this.viewModel, this.effect, this.group, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        this.viewModel.cachedEffects.put(this.group, this.effect);
        AppLogger.INSTANCE.debugLazy("EffectBar", new EffectBarLambda(2, this.effect, this.group));
        if (this.viewModel.menuMode.getValue() == PanelMode.Menu) {
            // As the group click does (EffectGroupClickHandler): Edit mode first, where the inserted effect is kept
            // (Confirm) or dropped (Cancel).
            this.viewModel.menuMode.j(PanelMode.Edit);
            this.viewModel.handleUiAction(app.effects2.UiEvent.UI_ENTER_EDITING_MODE);
            Effect.applyDefaultVariant(this.effect, this.viewModel);
        } else {
            this.effect.updateEffect(this.viewModel, this.effect.getDefaultVariant());
        }
        return Unit.INSTANCE;
    }
}
