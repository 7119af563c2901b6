/*
 * A no-argument action that pushes a selection from a list into an EditorViewModel. kind chooses
 * how items is read. With kind 0 the elements are Bookmarks, each given to the function in
 * vModel.glowColor. With any other kind each CustomEffectItem's effect is given to the function in
 * vModel.gapLength. Both paths pass the elements through two da.t_2 calls, the second with the
 * count read from countState, and lazily log the result.
 */
package app.selector;

import app.cache2.AppLogger;
import app.effects2.Bookmark;
import app.effects2.EditorViewModel;
import app.effects2.EffectFromNode;
import app.effects4.LogMessage;

import java.util.ArrayList;
import java.util.List;

public final class ItemListUpdater extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final EditorViewModel viewModel;
    public final List items;
    public final e0.r2_2 countState;

    public ItemListUpdater(EditorViewModel viewModel, List items, e0.r2_2 countState, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
        this.items = items;
        this.countState = countState;
    }

    /**
     * Both branches read countState when this runs, not at construction, so each call uses the
     * current count.
     */
    public final void updateItems() {
        Iterable list = this.items;
        switch (this.kind) {
            case 0: {
                int intValue = ((Number) this.countState.getValue()).intValue();
                EditorViewModel vModel = this.viewModel;
                n6.b_2.B(vModel, "vModel");
                n6.b_2.B(list, "items");
                List selected = da.t_2.f2(da.t_2.e2(list, new e0.q_2(9)), intValue);
                AppLogger.INSTANCE.debugLazy("BookmarksView", new LogMessage(13, selected));
                // The glowColor state is read again for every bookmark, so if the function stored
                // there changes, later elements go to the new one.
                for (Bookmark bookmark : (List<Bookmark>) selected) {
                    ((ma.k_2) vModel.glowColor.getValue()).G(bookmark);
                }
                return;
            }
            default: {
                int intValue2 = ((Number) this.countState.getValue()).intValue();
                EditorViewModel vModel2 = this.viewModel;
                n6.b_2.B(vModel2, "vModel");
                n6.b_2.B(list, "items");
                // list2 holds the effect of each item, in item order.
                ArrayList list2 = new ArrayList(da.q_2.k1(list));
                // Each element is cast to CustomEffectItem, so any other element type throws
                // ClassCastException.
                for (CustomEffectItem item : (Iterable<CustomEffectItem>) list) {
                    list2.add(item.effect);
                }
                List selected2 = da.t_2.f2(da.t_2.e2(list2, new e0.q_2(10)), intValue2);
                AppLogger.INSTANCE.debugLazy("CustomEffectsView", new LogMessage(14, selected2));
                // As in the bookmark branch, gapLength is re-read for each effect.
                for (EffectFromNode effect : (List<EffectFromNode>) selected2) {
                    ((ma.k_2) vModel2.gapLength.getValue()).G(effect);
                }
                return;
            }
        }
    }

    @Override
    public final Object p() {
        kotlin.Unit a = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                updateItems();
                return a;
            default:
                updateItems();
                return a;
        }
    }
}
