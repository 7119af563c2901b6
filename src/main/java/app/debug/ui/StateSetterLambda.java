package app.debug.ui;

import app.preferences.StateHolder;
import app.ui2.AbstractLogMessage;
import kotlin.Unit;
import expressions.ExpressionParser;
import functions.Evaluator;
import storage.SettingsStore;

/**
 * Writes a UI value into the settings store for the captured holder. The mode fixes the value type
 * the caller must pass.
 */
public final class StateSetterLambda extends AbstractLogMessage implements Evaluator {
    public final int mode;
    public final StateHolder holder;
    public final SettingsStore state;

    public StateSetterLambda(SettingsStore settingsStore, StateHolder stateHolder, int i) {
        super(1);
        this.mode = i;
        this.state = settingsStore;
        this.holder = stateHolder;
    }

    @Override // functions.Evaluator
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        StateHolder stateHolder = this.holder;
        SettingsStore settingsStore = this.state;
        // Mode 0 expects a Boolean and mode 1 a Number, narrowed to float. Passing any other type
        // throws ClassCastException.
        switch (this.mode) {
            case 0:
                ExpressionParser.setValue(settingsStore, stateHolder, ((Boolean) obj).booleanValue());
                return unit;
            case 1:
                ExpressionParser.setValue(settingsStore, stateHolder, ((Number) obj).floatValue());
                return unit;
            default:
                // Any other mode forwards the value unconverted.
                ExpressionParser.setValue(settingsStore, stateHolder, obj);
                return unit;
        }
    }
}
