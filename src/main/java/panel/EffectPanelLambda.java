/*
 * Fills a lazy list scope when invoked: it registers items.size() entries, all drawn by one
 * FormatItemList built from the same list, selection, environment, view model and padding.
 */
package panel;

import app.effect4.FormatItemList;
import app.effects2.EditorViewModel;
import expr.Environment2;
import java.util.List;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The list of CreateEffectPanel (the LazyColumn's content): one FormatItemList row per parameter in items.
 * Its callers build kind 1 only.
 */
public final class EffectPanelLambda extends Lambda implements Function1 {
    public final List items;
    public final Set selected;
    public final Environment2 environment;
    public final EditorViewModel editorViewModel;
    public final float padding;
    public final int kind;

    public EffectPanelLambda(List items, Set selected, Environment2 environment, EditorViewModel editorViewModel, float padding, int kind) {
        // Arity 1, matching invoke's single scope argument.
        super(1);
        this.items = items;
        this.selected = selected;
        this.environment = environment;
        this.editorViewModel = editorViewModel;
        this.padding = padding;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        // An empty items list registers no rows; FormatItemList gets the whole list rather than a
        // single item.
        r.j0_2.items((r.j0_2) scope, this.items.size(),
                na.i_2.G(-1337155461, new FormatItemList(this.items, this.selected, this.environment, this.editorViewModel, this.padding), true));
        return Unit.INSTANCE;
    }
}
