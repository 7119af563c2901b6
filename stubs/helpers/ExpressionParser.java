package helpers;

/**
 * Stands in, under a made-up name, for the Kotlin helpers of parsing.ExpressionParser and coerceIn,
 * and for the shrunk icon composable merged into it: icon(image, modifier, description, tint, size)
 * with Kotlin's default mask (bit 2 modifier, bit 16 size), handed on to material.IconComponents.Icon.
 */
public class ExpressionParser extends parsing.ExpressionParser {
    protected ExpressionParser() {
    }

    /** coerceIn(value, min, max) of ints. */
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    public static void icon(Object image, ui.Modifier modifier, String contentDescription, graphics.ColorStore tint, float size,
            e0.i_2 composer, int changed, int defaults) {
        material.IconComponents.Icon(image, contentDescription, (defaults & 2) != 0 ? null : modifier, tint.value, composer, changed, 0);
    }
}
