/*
 * Zero-argument callback that builds a log message naming a drag handler by its hashCode together
 * with the captured model's value. Both variants produce the same text.
 */
package app.selector;

import app.ui2.Lambda;
import functions.ActionCallback;

public final class TouchHandlerLogLambda extends Lambda implements ActionCallback {
    public final int variant;
    public final NumberSelectorModel $center;
    public final NumberSelectorDragHandler $touchHandler;

    public TouchHandlerLogLambda(NumberSelectorDragHandler numberSelectorDragHandler, NumberSelectorModel numberSelectorModel, int i) {
        super(0);
        this.variant = i;
        this.$touchHandler = numberSelectorDragHandler;
        this.$center = numberSelectorModel;
    }

    public final String message() {
        int i = this.variant;
        NumberSelectorModel numberSelectorModel = this.$center;
        NumberSelectorDragHandler numberSelectorDragHandler = this.$touchHandler;
        switch (i) {
            case 0:
                // The model's value is read when the message is built, so a handler hash of 12345
                // and a value V give "Set touchHandler 12345 center to V" with V as it is at
                // logging time.
                return "Set touchHandler " + numberSelectorDragHandler.hashCode() + " center to " + numberSelectorModel.value;
            default:
                return "Set touchHandler " + numberSelectorDragHandler.hashCode() + " center to " + numberSelectorModel.value;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return message();
            default:
                return message();
        }
    }
}
