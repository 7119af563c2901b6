/*
 * Composes one row of a lazy list, receiving the item scope and the row's index. The row is
 * skipped when neither is reported changed. Otherwise it looks up the item by index, reads the
 * current theme value, remembers an ItemFetchJob tied to the shared state, and hands all of these,
 * with the builders and callback, to ExprItemsVerticalView.renderItem.
 */
package app.selector;

import app.lazy.MaxSizeStates;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.Flag;
import functions.Evaluator;
import functions.QuadFunction;
import ma.SuspendFunction2;
import kotlin.Unit;

import java.util.List;

public final class ItemListContent extends AbstractLogMessage implements QuadFunction {
    public final List items;
    public final kotlin.jvm.functions.Function1 itemBuilder;
    public final Evaluator headerBuilder;
    public final ItemsViewLogger state;
    public final Evaluator footerBuilder;
    public final kotlin.jvm.functions.Function4 callback;
    /**
     * Not an item position: a flags value from the enclosing call, shifted and masked into the
     * flags passed to renderItem.
     */
    public final int index;
    public final Flag themeState;

    public ItemListContent(List items, kotlin.jvm.functions.Function1 itemBuilder, Evaluator headerBuilder, ItemsViewLogger state, Evaluator footerBuilder, kotlin.jvm.functions.Function4 callback, int index, Flag themeState) {
        super(4);
        this.items = items;
        this.itemBuilder = itemBuilder;
        this.headerBuilder = headerBuilder;
        this.state = state;
        this.footerBuilder = footerBuilder;
        this.callback = callback;
        this.index = index;
        this.themeState = themeState;
    }

    @Override // functions.QuadFunction
    public final Object invoke(Object scope, Object index, Object composerObj, Object changedVal) {
        MaxSizeStates itemScope = (MaxSizeStates) scope;
        int itemIndex = ((Number) index).intValue();
        Composer composer = (Composer) composerObj;
        int changed = ((Number) changedVal).intValue();
        n6.b_2.B(itemScope, "$this$items");
        // Scope and index bits are each filled in only when the caller left them at zero: 4 or 2
        // for the scope, and 32 or 16 for the index.
        if ((changed & 14) == 0) {
            changed |= (((Composer2) composer).changed(itemScope) ? 4 : 2);
        }
        if ((changed & 112) == 0) {
            changed |= ((Composer2) composer).changed(itemIndex) ? 32 : 16;
        }
        // Skips only when both parameters are reported unchanged and the composer allows skipping.
        if ((changed & 731) == 146) {
            Composer2 composerImpl = (Composer2) composer;
            if (composerImpl.skipping()) {
                composerImpl.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        // itemIndex comes from the lazy list, whose count LazyColumnBuilder sets to items.size(),
        // so it stays within items only as long as that count and this list agree; otherwise get
        // throws.
        Object item = this.items.get(itemIndex);
        int scopeFlags = changed & 14;
        Parameter themeValue = (Parameter) this.themeState.getValue();
        kotlin.jvm.functions.Function1 itemBuilder = this.itemBuilder;
        Evaluator headerBuilder = this.headerBuilder;
        Composer2 composerImpl = (Composer2) composer;
        composerImpl.startReplaceableGroup(1157296644);
        boolean stateChanged = composerImpl.changed(this.state);
        Object rememberedValue = composerImpl.rememberedValue();
        // One ItemFetchJob is remembered per row and rebuilt only when state changes, so
        // renderItem receives the same job object on every recomposition.
        if (stateChanged || rememberedValue == androidx.compose.ui.platform.n0_2.K) {
            rememberedValue = new ItemFetchJob(this.state, null);
            composerImpl.updateRememberedValue(rememberedValue);
        }
        composerImpl.endReplaceableGroup(false);
        int indexFlags = this.index >> 3;
        // Each group of bits from index is shifted and masked into its own range and 32768 is
        // always set; editing these masks changes what renderItem receives in its last argument.
        ExprItemsVerticalView.renderItem(item, themeValue, itemBuilder, headerBuilder, (SuspendFunction2) rememberedValue, this.footerBuilder, this.callback, composer, (scopeFlags >> 3 & 14) | 32768 | (indexFlags & 896) | (indexFlags & 7168) | (indexFlags & 458752) | ((this.index >> 9) & 3670016));
        return Unit.INSTANCE;
    }
}
