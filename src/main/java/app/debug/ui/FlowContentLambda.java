/*
 * Stores the arguments of one ChartUtils.ObserveAndDraw call so the call can be repeated: the
 * constructor keeps a label, a flow, a value range, a count, a settings store and key, and two
 * flag words, and invoke repeats the call with the composer it is given.
 */
package app.debug.ui;

import app.colorpicker.ChartUtils;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.ui2.AbstractLogMessage;
import compose.runtime.internal.Composer;
import composition.ComposeRuntime;
import kotlin.Unit;
import functions.SuspendFunction2;
import kotlinx.coroutines.flow.Flow;
import kotlin.ranges.ClosedFloatingPointRange;

public final class FlowContentLambda extends AbstractLogMessage implements SuspendFunction2 {
    public final int count;
    public final int extra;
    public final Flow flow;
    public final int mask;
    public final DataStore state;
    public final ClosedFloatingPointRange style;
    public final Preferences.Key stateHolder;
    public final String text;

    /**
     * Fields take the arguments in constructor order; mask and extra are the caller's flag words,
     * which are passed on here, not read.
     */
    public FlowContentLambda(String str, Flow flow, ClosedFloatingPointRange valueRange, int i, DataStore settingsStore, Preferences.Key stateHolder, int i2, int i3) {
        super(2);
        this.text = str;
        this.flow = flow;
        this.style = valueRange;
        this.count = i;
        this.state = settingsStore;
        this.stateHolder = stateHolder;
        this.mask = i2;
        this.extra = i3;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = this.text;
        Flow flow = this.flow;
        ClosedFloatingPointRange valueRange = this.style;
        int i = this.count;
        DataStore settingsStore = this.state;
        Preferences.Key stateHolder = this.stateHolder;
        // The lowest bit of mask is set before updateChangedFlags, so a stored mask of 4 reaches
        // ObserveAndDraw as updateChangedFlags(5), while extra is passed unchanged.
        ChartUtils.ObserveAndDraw(str, flow, valueRange, i, settingsStore, stateHolder, composer, ComposeRuntime.updateChangedFlags(this.mask | 1), this.extra);
        return Unit.INSTANCE;
    }
}
