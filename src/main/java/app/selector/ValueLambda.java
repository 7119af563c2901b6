package app.selector;

import app.colorpicker.ChartUtils;

/**
 * The content of the subtitle cell of LabeledTextRow (mode 0), built from the row's enabled flag. Its body is
 * nowhere in the tree: a panel that holds the flag, as ChartUtils' panels.
 */
public final class ValueLambda extends na.j_2 implements ma.n_2 {
    public final boolean enabled;

    public ValueLambda(boolean enabled) {
        super(2);
        this.enabled = enabled;
    }

    @Override
    public Object C(Object composer, Object changed) {
        ChartUtils.panel((e0.i_2) composer, "ValueLambda", this.enabled, null);
        return kotlin.Unit.INSTANCE;
    }
}
