package app.ui;

import app.colorpicker.ChartUtils;
import app.ui2.AbstractLogMessage;
import functions.ResolutionContentFn;
import kotlin.Unit;

/**
 * Content of the editor's animated side panel (shown on narrow layouts while the tree is
 * collapsed), with the corner radius of its shape and both view models. Its body is nowhere in the
 * tree, so it is a panel node (as ChartUtils' panels are) that holds the editor's view model.
 */
public final class MainScreen extends AbstractLogMessage implements ResolutionContentFn {
    public final float cornerRadius;
    public final Object editorViewModel;
    public final Object settings;
    public final int kind;

    public MainScreen(float cornerRadius, Object editorViewModel, Object settings, int kind) {
        super(3);
        this.cornerRadius = cornerRadius;
        this.editorViewModel = editorViewModel;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        ChartUtils.panel((e0.i_2) composer, "SidePanel", editorViewModel, null);
        return Unit.INSTANCE;
    }
}
