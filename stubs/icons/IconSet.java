package icons;

/**
 * Stand-in (stubs/) under a made-up holder name for material-icons' Icons.Filled.Delete getter (the
 * swipe-to-dismiss background's icon for a swipe from the end): a placeholder, one solid bin-shaped
 * polygon, built once.
 */
public final class IconSet {
    private IconSet() {
    }

    public static y0.e_2 endIcon() {
        return app.colorpicker.ChartUtils.polygonIcon("Filled.Delete", new float[] {6f, 7f, 18f, 7f, 17f, 21f, 7f, 21f});
    }
}
