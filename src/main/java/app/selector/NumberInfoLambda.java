/*
 * Builds a one-line debug string from three numbers only when invoke runs; NumberSelectorPreview
 * passes it to debugLazy. For example, 1.5, 2.0 and 0.5 give "value=1.5 apparent=2.0 scale=0.5".
 */
package app.selector;

import app.ui2.AbstractLogMessage;
import ma.ActionCallback;

public final class NumberInfoLambda extends AbstractLogMessage implements ActionCallback {
    public final double value;
    public final double apparent;
    public final double scale;

    public NumberInfoLambda(double value, double apparent, double scale) {
        super(0);
        this.value = value;
        this.apparent = apparent;
        this.scale = scale;
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        return "value=" + this.value + " apparent=" + this.apparent + " scale=" + this.scale;
    }
}
