/*
 * Coroutine body run when an effect group is clicked. It first adjusts the group history stack: a
 * new group clears it, and otherwise the currently shown group is put in front when there are
 * effects and that group is not the default. It then passes the clicked group to the function held
 * in blurRadius. Outside Menu mode it updates the first effect with its default variant; from Menu
 * mode it switches to Edit, sends the enter-editing action and inserts that effect instead.
 * Finally it sends the group-clicked action and logs the opened group's name.
 */
package app.effects2;

import app.cache2.AppLogger;
import app.effect4.DebugStateLambda;
import app.expr.ui.DebugMessage;
import app.imagefx.ui.UiUtilsKt;
import kotlin.Unit;
import collections.CollectionUtils2;
import collections.EmptyCollections;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import diagnostics.DebugLog;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import java.util.List;
import kotlinx.coroutines.flow.e1_2;
import suspending.SuspendLambda;

public final class EffectGroupClickHandler extends SuspendLambda implements SuspendFunction2 {
    public final boolean $isNew;

    public final EditorViewModel $viewModel;

    public final boolean $hasEffects;

    public final EffectList $group;

    public final Effect $firstEffect;

    /**
     * Group state is read and changed on viewModel, while the first effect is applied with
     * editModel; the two may be the same object.
     */
    public final EditorViewModel $editModel;

    public EffectGroupClickHandler(boolean z, EditorViewModel editorViewModel, boolean z2, EffectList effectList, Effect effect, EditorViewModel editorViewModel2, Continuation continuation) {
        super(2, continuation);
        this.$isNew = z;
        this.$viewModel = editorViewModel;
        this.$hasEffects = z2;
        this.$group = effectList;
        this.$firstEffect = effect;
        this.$editModel = editorViewModel2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((EffectGroupClickHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EffectGroupClickHandler(this.$isNew, this.$viewModel, this.$hasEffects, this.$group, this.$firstEffect, this.$editModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Intrinsics.throwOnFailure(obj);
        // isNew takes precedence, so hasEffects is never checked for a new group.
        if (this.$isNew) {
            this.$viewModel.effectGroupStack.j(EmptyCollections.EMPTY_LIST);
            AppLogger.INSTANCE.debugLazy("EffectGroupsBar", RetainedAction.KIND_18);
        } else if (this.$hasEffects && !Intrinsics.areEqual(this.$viewModel.layoutMode.getValue(), EffectDefaults.DEFAULT)) {
            // Put the currently selected group in front of the history
            EffectList effectList = (EffectList) this.$viewModel.layoutMode.getValue();
            Intrinsics.checkNotNullParameter(effectList, "effectList");
            e1_2 mutableStateFlow2 = this.$viewModel.effectGroupStack;
            List list = (List) mutableStateFlow2.getValue();
            // The selected group goes first and the earlier entries keep their order behind it.
            // Example: history [B, C] with A selected becomes [A, B, C].
            mutableStateFlow2.j(CollectionUtils2.plus(UiUtilsKt.listOf(effectList), list));
        }
        ((kotlin.jvm.functions.Function1) this.$viewModel.blurRadius.getValue()).invoke(this.$group);
        e1_2 mutableStateFlow3 = this.$viewModel.menuMode;
        AppLogger appLogger = AppLogger.INSTANCE;
        // Outside Menu mode the effect is rebuilt through updateEffect from the saved tmpStack
        // input; from Menu mode it goes through applyDefaultVariant, which first saves the current
        // right node into tmpStack.
        if (mutableStateFlow3.getValue() != PanelMode.Menu) {
            appLogger.debugLazy("EffectGroupsBar", new DebugMessage(6, this.$firstEffect));
            this.$firstEffect.updateEffect(this.$editModel, this.$firstEffect.getDefaultVariant());
        } else {
            appLogger.debugLazy("EffectGroupsBar", RetainedAction.KIND_19);
            mutableStateFlow3.j(PanelMode.Edit);
            this.$viewModel.handleUiAction(UiEvent.UI_ENTER_EDITING_MODE);
            appLogger.debugLazy("EffectGroupsBar", new DebugMessage(7, this.$firstEffect));
            Effect.applyDefaultVariant(this.$firstEffect, this.$editModel);
        }
        // Sent on both paths, after the effect has been applied.
        this.$viewModel.handleUiAction(UiEvent.UI_EFFECT_GROUP_CLICKED);
        AppLogger.INSTANCE.debugLazy("EffectGroupsBar", new DebugStateLambda(this.$viewModel, 29));
        DebugLog debugLogA = DebugLog.getInstance();
        debugLogA.log("Opening effect group " + this.$group.name);
        return Unit.INSTANCE;
    }
}
