/*
 * Wraps a showMoveHandle call as a Function2, so it can be composed later with the layout scope,
 * view model and flags captured at construction.
 */
package app.effect4;

import app.effects2.EditorViewModel;
import app.ui2.ComposeHelpersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EffectNavBarSlot extends Lambda implements Function2 {
    public final int kind;
    /**
     * Must be a ColumnScope when render runs, since render casts it; any other q.q_2 throws
     * ClassCastException there.
     */
    public final q.q_2 layoutScope;
    public final EditorViewModel editorViewModel;
    public final int changed;

    public EffectNavBarSlot(q.q_2 layoutScope, EditorViewModel editorViewModel, int i, int i2) {
        super(2);
        // The flags come third among the constructor arguments and the kind comes last.
        this.kind = i2;
        this.layoutScope = layoutScope;
        this.editorViewModel = editorViewModel;
        this.changed = i;
    }

    public final void render(e0.i_2 composer, int i) {
        int kind = this.kind;
        EditorViewModel editorViewModel = this.editorViewModel;
        q.q_2 layoutScope = this.layoutScope;
        int i5 = this.changed;
        switch (kind) {
            case 0:
                // Both kinds make the same call, passing the stored flags with bit 1 set through
                // n1.
                ComposeHelpersKt.showMoveHandle((androidx.compose.foundation.layout.ColumnScope) layoutScope, editorViewModel, composer, g5.g_2.n1(i5 | 1));
                return;
            default:
                ComposeHelpersKt.showMoveHandle((androidx.compose.foundation.layout.ColumnScope) layoutScope, editorViewModel, composer, g5.g_2.n1(i5 | 1));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                render((e0.i_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
