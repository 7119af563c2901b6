package ui;

import compose.runtime.internal.Flag;

/** Stand-in (stubs/): the Compose runtime statics under another holder name (mutableValueOf, collectAsValue); see runtime.ComposeRuntime. */
public class ComposeRuntime extends runtime.ComposeRuntime {
    protected ComposeRuntime() {
    }

    public static Flag mutableValueOf(Object value) {
        return mutableStateOf(value);
    }

    public static Flag collectAsValue(Object stateFlow, Object context, e0.i_2 composer, int changed) {
        return collectAsState(stateFlow, context, composer, changed);
    }
}
