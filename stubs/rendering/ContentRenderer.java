package rendering;

/** Stand-in (stubs/) for Compose's DisposableEffect and Modifier.padding under a made-up holder name; hands on to the stand-in runtime. */
public final class ContentRenderer {
    private ContentRenderer() {
    }

    public static void ObserveEffect(Object key, Object effect, e0.i_2 composer) {
        runtime.ComposeRuntime.disposableEffect(key, effect, composer);
    }

    public static ui.AbstractModifier paddingAll(ui.Modifier modifier, float all) {
        return ui.Modifiers.padding(modifier, all);
    }
}
