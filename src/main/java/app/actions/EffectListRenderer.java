/*
 * Renders one dropdown entry per effect in the editor's history stack. c0 receives a
 * close-dropdown callback, a composer and an int. When the captured flag is true, it calls
 * ChartUtils.DropDownEffectContent for each effect, with the effect's name passed through
 * bd.m_2.l1. When the flag is false nothing is drawn, and c0 still returns Unit.
 */
package app.actions;

import app.colorpicker.ChartUtils;
import app.effects2.EditorViewModel;
import app.effects2.Effect;
import app.effects2.NodeCacheKey;

import java.util.Iterator;

public final class EffectListRenderer extends na.j_2 implements ma.p_2 {
    public final boolean $this_ColumnScope;
    public final EditorViewModel $state;

    public EffectListRenderer(boolean z, EditorViewModel editorViewModel) {
        super(4);
        this.$this_ColumnScope = z;
        this.$state = editorViewModel;
    }

    @Override
    public final Object c0(Object obj, Object obj2, Object obj3, Object obj4) {
        NodeCacheKey nodeCacheKey = (NodeCacheKey) obj;
        ma.a_2 closeDropDown = (ma.a_2) obj2;
        e0.i_2 composer = (e0.i_2) obj3;
        int intValue = ((Number) obj4).intValue();
        n6.b_2.B(closeDropDown, "closeDropDown");
        e0.d1_2 composeLocal = e5.a_2.d;
        if (this.$this_ColumnScope) {
            EditorViewModel editorViewModel = this.$state;
            Iterator iterator = editorViewModel.historyStack.iterator();
            while (true) {
                // The iterator is cast to ListIterator on every pass, so historyStack must hand
                // out a ListIterator or the loop fails.
                java.util.ListIterator snapshotIterator = (java.util.ListIterator) iterator;
                if (!snapshotIterator.hasNext()) {
                    break;
                }
                Effect effect = (Effect) snapshotIterator.next();
                // The last argument moves bits 4 to 6 of intValue up to bits 10 to 12 (mask 7168)
                // and sets the bits of 520. For example, intValue 48 gives 3072, which ORed with
                // 520 is 3592, and intValue 0 gives just 520.
                ChartUtils.DropDownEffectContent(editorViewModel, bd.m_2.l1(effect.getEffectName()), effect, closeDropDown, composer, ((intValue << 6) & 7168) | 520);
            }
        }
        e0.d1_2 composeLocalEnd = e5.a_2.d;
        return kotlin.Unit.INSTANCE;
    }
}
