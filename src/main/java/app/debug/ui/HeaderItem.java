package app.debug.ui;

import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import functions.ResolutionContentFn;
import kotlin.Unit;

/**
 * The first item of a list screen: kind 0 heads the FAQ list (dispatch2.SwitchLambda 12), kind 1 the
 * purchase plans list (app.ui.ContentLambda's list kind). Its body is nowhere in the tree, so it is a
 * panel node (as ChartUtils' panels are) that names the screen and holds the view model; the model
 * context is kept for the screen's strings.
 */
public final class HeaderItem extends AbstractLogMessage implements ResolutionContentFn {
    public final Object viewModel;
    public final Object modelContext;
    public final int kind;

    public HeaderItem(Object viewModel, Object modelContext, int kind) {
        super(3);
        this.viewModel = viewModel;
        this.modelContext = modelContext;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object itemScope, Object composer, Object changed) {
        ChartUtils.panel((e0.i_2) composer, kind == 0 ? "FaqHeader" : "PlansHeader", viewModel, null);
        return Unit.INSTANCE;
    }
}
