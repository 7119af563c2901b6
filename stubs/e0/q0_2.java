package e0;

/**
 * Stand-in (stubs/) for Compose's ProvidableCompositionLocal under its obfuscated name; b is provides. T is the
 * value's type, for Kotlin readers (e0.CompositionLocalReads: local.current).
 */
public class q0_2<T> extends d1_2 {
    public q0_2(Object defaultValue) {
        super(defaultValue);
    }

    public compose.runtime.internal.ProvidedValue b(Object value) {
        return provides(value);
    }
}
