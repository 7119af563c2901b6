package u1;

/**
 * Stand-in (stubs/) for Compose's TextInputServiceAndroid under its obfuscated name: the platform
 * text-input service of a view. The stand-in opens no input method; it keeps its view and handle.
 */
public class l0_2 {
    public final android.view.View view;
    public final y_2 platformTextInput;

    public l0_2(android.view.View view, y_2 platformTextInput) {
        this.view = view;
        this.platformTextInput = platformTextInput;
    }
}
