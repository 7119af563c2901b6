package widgets;

/**
 * Stand-in (stubs/) for a Compose material Dp constant under a made-up name: ICON_PADDING, the horizontal padding that
 * a weighted content box keeps beside a leading or trailing icon slot (material's HorizontalIconPadding, 12 dp).
 */
public final class UnspecifiedConstants {
    public static final float ICON_PADDING = 12f;

    private UnspecifiedConstants() {
    }
}
