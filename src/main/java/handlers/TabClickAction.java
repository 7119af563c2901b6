package handlers;

import app.effects2.EditorViewModel;
import app.effects2.Effect;

/**
 * Click on one tab of an effect's variant strip (animation.ContentLambda2 kind 5); kind 3 is the only one built.
 * It runs the update actions that must come first, then applies the tab's variant to the effect.
 */
public final class TabClickAction implements ma.a_2 {
    public final ma.a_2 preEffectUpdateActions;
    public final Effect effect;
    public final EditorViewModel viewModel;
    public final String variant;
    public final int kind;

    public TabClickAction(ma.a_2 preEffectUpdateActions, Effect effect, EditorViewModel viewModel, String variant, int kind) {
        this.preEffectUpdateActions = preEffectUpdateActions;
        this.effect = effect;
        this.viewModel = viewModel;
        this.variant = variant;
        this.kind = kind;
    }

    @Override
    public Object p() {
        preEffectUpdateActions.invoke();
        effect.updateEffect(viewModel, variant);
        return kotlin.Unit.INSTANCE;
    }
}
