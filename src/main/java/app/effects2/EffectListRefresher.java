/*
 * A variant effect whose refresh also copies the model's temporary stack node onto the left stack.
 */
package app.effects2;

import java.util.List;

public final class EffectListRefresher extends VariantEffect {
    public EffectListRefresher(EffectModel effectModel, List list) {
        super((EditSession) effectModel, list);
    }

    @Override
    public final void refreshEffect(EditorViewModel vModel) {
        n6.b_2.B(vModel, "vModel");
        super.refreshEffect(vModel);
        // Runs after the base refresh, so the left stack gets tmpStack's node as that refresh left
        // it.
        EffectModel model = this.model;
        model.leftStack.setNode(model.tmpStack.node);
    }
}
