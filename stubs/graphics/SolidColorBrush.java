/*
 * Unlike Compose's SolidColor, this stub has no applyTo and paints nothing.
 */
package graphics;

/** Stand-in (stubs/) for Compose's SolidColor brush: one packed colour (see ColorStore). */
public class SolidColorBrush implements PaintBrush {
    public final long color;

    public SolidColorBrush(long color) {
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SolidColorBrush && ((SolidColorBrush) other).color == color;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(color);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + ColorStore.describe(color) + ")";
    }
}
