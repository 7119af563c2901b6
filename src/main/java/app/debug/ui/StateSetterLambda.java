/*
 * Writes one value into a DataStore preference under a fixed key; mode chooses how the incoming
 * object is unboxed before ExpressionParser.writePreference stores it.
 */
package app.debug.ui;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import util.ExpressionParser;
import functions.Evaluator;

public final class StateSetterLambda extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final Preferences.Key holder;
    public final DataStore state;

    /**
     * Mode 0 expects a Boolean and mode 1 any Number; every other mode passes the object on
     * unchanged.
     */
    public StateSetterLambda(DataStore settingsStore, Preferences.Key stateHolder, int i) {
        super(1);
        this.mode = i;
        this.state = settingsStore;
        this.holder = stateHolder;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Preferences.Key stateHolder = this.holder;
        DataStore settingsStore = this.state;
        switch (this.mode) {
            case 0:
                ExpressionParser.writePreference(settingsStore, stateHolder, ((Boolean) obj).booleanValue());
                return unit;
            case 1:
                // A Number is narrowed to float, so a Double 0.5 is stored as 0.5f and an Integer
                // 3 as 3.0f. In mode 0 or 1, an object of the wrong type throws ClassCastException
                // at the cast.
                ExpressionParser.writePreference(settingsStore, stateHolder, ((Number) obj).floatValue());
                return unit;
            default:
                ExpressionParser.writePreference(settingsStore, stateHolder, obj);
                return unit;
        }
    }
}
