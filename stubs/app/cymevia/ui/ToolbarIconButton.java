package app.cymevia.ui;

/** Stand-in (stubs/) for Compose material's Icon under a made-up name: draw hands on to material.IconComponents.Icon. */
public class ToolbarIconButton extends material.IconComponents {
    protected ToolbarIconButton() {
    }

    public static void draw(Object image, String contentDescription, ui.Modifier modifier, long tint, e0.i_2 composer,
            int changed, int defaults) {
        Icon(image, contentDescription, modifier, tint, composer, changed, defaults);
    }
}
