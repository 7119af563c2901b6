package app.focus;

/** Stand-in (stubs/) for Compose's ModifierLocalConsumer under a made-up name: told, with the scope to read them, when the modifier locals change. */
public interface FocusListener {
    void onFocusChanged(FocusState scope);
}
