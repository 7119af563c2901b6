package n;

/**
 * Stand-in (stubs/) for foundation's outlined getter of a delegated Boolean state under its obfuscated name
 * (Focusable's isFocused by mutableStateOf): d reads the state's value as a boolean.
 */
public final class c1_2 {
    private c1_2() {
    }

    public static boolean d(e0.b1_2 state) {
        return (Boolean) state.getValue();
    }
}
