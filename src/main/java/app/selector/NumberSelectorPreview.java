/*
 * Provides a no-argument callback that logs two debug messages under the "NumberSelector" tag and
 * returns Unit. The first message carries the three numbers, through NumberInfoLambda; the second
 * is built from the drag handler and the model, through TouchHandlerLogLambda.
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import app.cache2.AppLogger;
import ma.ActionCallback;
import kotlin.Unit;

public final class NumberSelectorPreview extends AbstractLogMessage implements ActionCallback {
    public final double value;
    public final double apparent;
    public final double scale;
    public final NumberSelectorDragHandler selector;
    public final NumberSelectorModel formatter;

    public NumberSelectorPreview(double value, double apparent, double scale, NumberSelectorDragHandler selector, NumberSelectorModel formatter) {
        super(0);
        this.value = value;
        this.apparent = apparent;
        this.scale = scale;
        this.selector = selector;
        this.formatter = formatter;
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        AppLogger logger = AppLogger.INSTANCE;
        // Each message is handed over as a lambda, so its text is built only when that lambda's
        // invoke runs, not here.
        logger.debugLazy("NumberSelector", new NumberInfoLambda(this.value, this.apparent, this.scale));
        logger.debugLazy("NumberSelector", new TouchHandlerLogLambda(this.selector, this.formatter, 1));
        return Unit.INSTANCE;
    }
}
