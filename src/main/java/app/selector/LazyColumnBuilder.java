/*
 * Fills a lazy column with one entry per element of items. It registers the element count together
 * with a key selector built from the same list, and supplies a composable lambda wrapping an
 * ItemListContent. That lambda receives every value captured here unchanged and composes each row.
 */
package app.selector;

import app.lazy.ContentBuilder;
import app.ui2.AbstractLogMessage;
import app.ui2.StyleOptions;
import app.effect4.FormatSelector;
import app.effects2.ValueMapper;
import functions.Evaluator;
import kotlin.Unit;
import compose.runtime.internal.Flag;

import java.util.List;

public final class LazyColumnBuilder extends AbstractLogMessage implements Evaluator {
    public final List items;
    public final kotlin.jvm.functions.Function1 itemBuilder;
    public final Evaluator headerBuilder;
    public final ItemsViewLogger state;
    public final Evaluator footerBuilder;
    public final kotlin.jvm.functions.Function4 callback;
    public final int index;
    public final Flag themeState;

    public LazyColumnBuilder(List items, kotlin.jvm.functions.Function1 itemBuilder, Evaluator headerBuilder, ItemsViewLogger state, Evaluator footerBuilder, kotlin.jvm.functions.Function4 callback, int index, Flag themeState) {
        super(1);
        this.items = items;
        this.itemBuilder = itemBuilder;
        this.headerBuilder = headerBuilder;
        this.state = state;
        this.footerBuilder = footerBuilder;
        this.callback = callback;
        this.index = index;
        this.themeState = themeState;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object receiver) {
        ContentBuilder builder = (ContentBuilder) receiver;
        // The two-letter helper is given the receiver and the label of the lazy-column scope.
        n6.b_2.B(builder, "$this$LazyColumn");
        kotlin.jvm.functions.Function1 itemBuilder = this.itemBuilder;
        Evaluator headerBuilder = this.headerBuilder;
        ItemsViewLogger state = this.state;
        Evaluator footerBuilder = this.footerBuilder;
        kotlin.jvm.functions.Function4 callback = this.callback;
        int index = this.index;
        Flag themeState = this.themeState;
        ValueMapper mapper = ValueMapper.Mapper15;
        List items = this.items;
        // The size is taken at this call, so the registered count matches the list that
        // ItemListContent indexes only while that list keeps this size.
        int size = items.size();
        // The selector is built from the same list as the rows, so keys and rows refer to the same
        // elements.
        FormatSelector keySelector = new FormatSelector(mapper, items, 9);
        // The lambda is wrapped under a fixed key with the flag set to true; the wrapper shares
        // this builder's captured values rather than copying them.
        builder.addItem(size, keySelector, StyleOptions.composableLambda(-632812321, new ItemListContent(items, itemBuilder, headerBuilder, state, footerBuilder, callback, index, themeState), true));
        return Unit.INSTANCE;
    }
}
