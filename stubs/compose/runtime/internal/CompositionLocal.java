package compose.runtime.internal;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for Compose's CompositionLocal: a key whose value a composer looks up among the
 * values provided around it, else the default. A Function0 default is computed on first use.
 */
public class CompositionLocal implements CompositionLocalKey {
    private Object defaultValue;
    private boolean computed;

    public CompositionLocal(Object defaultValue) {
        this.defaultValue = defaultValue;
        this.computed = !(defaultValue instanceof Function0);
    }

    public Object getDefaultValue() {
        if (!computed) {
            defaultValue = ((Function0<?>) defaultValue).invoke();
            computed = true;
        }
        return defaultValue;
    }

    public ProvidedValue provides(Object value) {
        return new ProvidedValue(this, value);
    }

    /** The state that provides the given value for this local (a plain state of the value). */
    public Object updatedStateOf(Object value, e0.i_2 composer) {
        return new Flag(value);
    }
}
