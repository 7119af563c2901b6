package drawing;

/** Stand-in (stubs/) for Compose foundation's Modifier.background(color, shape) under a made-up holder: hand on to e5.a_2. */
public final class Backgrounds {
    private Backgrounds() {
    }

    public static ui.AbstractModifier background(ui.Modifier modifier, long color, Object shape) {
        return e5.a_2.y(modifier, color, shape);
    }
}
