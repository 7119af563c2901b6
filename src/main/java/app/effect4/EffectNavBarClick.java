/*
 * Handles a nav bar click for an effect in one of three variants chosen by kind. Each variant logs
 * under the EffectNavBar tag and, when the effect is not null, applies an effect group to the view
 * model. Variant 1 and the default variant also send UI_MODIFY_EFFECT_BAR.
 */
package app.effect4;

import app.cache2.AppLogger;
import app.effects2.Effect;
import app.effects2.EffectList;
import app.effects2.EditorViewModel;
import app.effects2.UiEvent;
import app.effects2.VariantList;
import app.expr.ui.VariantsHeader;
import app.expr.ui.VariantsTitle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EffectNavBarClick extends Lambda implements Function0 {
    /**
     * Kind 0 applies a VariantList of the effect. Kind 1 first runs pathSmoothing and then applies
     * the EffectList from grain. Any other value does what 0 does and then sends the UI event.
     */
    public final int kind;
    public final Effect effect;
    public final EditorViewModel editorViewModel;

    public EffectNavBarClick(Effect effect, EditorViewModel editorViewModel, int i) {
        super(0);
        this.kind = i;
        this.effect = effect;
        this.editorViewModel = editorViewModel;
    }

    public final void handleClick() {
        UiEvent uiEvent = UiEvent.UI_MODIFY_EFFECT_BAR;
        int kind = this.kind;
        EditorViewModel editorViewModel = this.editorViewModel;
        Effect effect = this.effect;
        switch (kind) {
            case 0:
                AppLogger.INSTANCE.debugLazy("EffectNavBar", ShowingVariantsLabel.INSTANCE);
                // A null effect ends the click after logging, so nothing is applied and no event
                // is sent.
                if (effect != null) {
                    VariantList variantList = new VariantList(effect);
                    AppLogger.INSTANCE.debugLazy("EffectNavBar", new VariantGroupStartLambda(editorViewModel, variantList, 0));
                    EditorViewModel.applyEffectGroupDefault(editorViewModel, editorViewModel, variantList, false, 12);
                    return;
                }
                return;
            case 1:
                AppLogger.INSTANCE.debugLazy("EffectNavBar", VariantsTitle.INSTANCE);
                if (effect != null) {
                    ((Function0) editorViewModel.pathSmoothing.getValue()).invoke();
                    EditorViewModel.applyEffectGroupDefault(editorViewModel, editorViewModel, (EffectList) ((Function1) editorViewModel.grain.getValue()).invoke(effect), false, 12);
                    // The UI event is sent only after the group is applied.
                    editorViewModel.handleUiAction(uiEvent);
                    return;
                }
                return;
            default:
                AppLogger.INSTANCE.debugLazy("EffectNavBar", VariantsHeader.INSTANCE);
                if (effect != null) {
                    VariantList variantList2 = new VariantList(effect);
                    AppLogger.INSTANCE.debugLazy("EffectNavBar", new VariantGroupStartLambda(editorViewModel, variantList2, 1));
                    EditorViewModel.applyEffectGroupDefault(editorViewModel, editorViewModel, variantList2, false, 12);
                    editorViewModel.handleUiAction(uiEvent);
                    return;
                }
                return;
        }
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Every kind calls handleClick, which switches on kind itself.
        switch (this.kind) {
            case 0:
                handleClick();
                return unit;
            case 1:
                handleClick();
                return unit;
            default:
                handleClick();
                return unit;
        }
    }
}
