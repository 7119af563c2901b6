package app.focus;

/** Stand-in (stubs/) for Compose's ModifierLocalReadScope under a made-up name: getValue reads the current value of a modifier local. */
public interface FocusState {
    Object getValue(Object key);
}
