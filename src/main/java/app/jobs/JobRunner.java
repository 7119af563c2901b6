package app.jobs;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.LayoutPolicies;
import ui.ModifierCompanion;
import ui.ModifierElement;

/**
 * The list composable that app.actions.ComposableWrapper (tag 2) restarts; its body is nowhere in the tree. As the
 * editor's other such panels (ChartUtils.panel), it is a column node whose modifier holds the list and the item size
 * it was given, and it composes its content.
 */
public final class JobRunner {
    private JobRunner() {
    }

    public static void showList(p0.l_2 modifier, List list, float width, float height, ma.n_2 content, e0.i_2 composer,
            int changed, int defaults) {
        ui.Modifier base = modifier != null ? modifier : ModifierCompanion.INSTANCE;
        LayoutPolicies.emit(composer, LayoutPolicies.policy(LayoutPolicies.COLUMN, null),
                ModifierElement.on(base, "list", list, width, height),
                (Function2<Object, Object, Object>) (c, innerChanged) -> {
                    if (content != null) {
                        content.invoke(c, 0);
                    }
                    return Unit.INSTANCE;
                });
    }
}
