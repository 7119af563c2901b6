package alignment;

/**
 * Stand-in (stubs/) for Compose's alignments (BiasAlignment, its horizontal and vertical halves) and
 * arrangements: a named value with a horizontal and a vertical bias from -1 (start, top) to 1 (end,
 * bottom), NaN where it does not align on that axis, and a spacing in dp for an arrangement. It
 * passes under every name the files give these.
 */
public final class AlignmentSpec implements ui.Alignment, p0.Alignment, uicore.Alignment, modifier.Alignment, ui.AlignmentValue,
        modifier.AlignmentValue, ui.VerticalAlignment, app.compose.VerticalArrangement,
        app.compose.HorizontalArrangement, layout.VerticalArrangement, layoutkit.AlignmentDefaults, p0.f_2, p0.e_2, q.f_2, p0.c_2, p0.a_2 {
    public final String name;
    public final float horizontalBias;
    public final float verticalBias;
    public final float spacing;

    public AlignmentSpec(String name, float horizontalBias, float verticalBias, float spacing) {
        this.name = name;
        this.horizontalBias = horizontalBias;
        this.verticalBias = verticalBias;
        this.spacing = spacing;
    }

    static AlignmentSpec both(String name, float horizontal, float vertical) {
        return new AlignmentSpec(name, horizontal, vertical, 0f);
    }

    static AlignmentSpec horizontal(String name, float bias) {
        return new AlignmentSpec(name, bias, Float.NaN, 0f);
    }

    static AlignmentSpec vertical(String name, float bias) {
        return new AlignmentSpec(name, Float.NaN, bias, 0f);
    }

    /** Offset of a child of the given size in the given space, rounded, for a bias from -1 to 1. */
    public static int align(float bias, int size, int space) {
        return Math.round((space - size) / 2f * (1 + bias));
    }

    @Override
    public float getA() {
        return verticalBias;
    }

    /** The x offset; a right-to-left layout mirrors the bias. */
    @Override
    public int a(int size, int space, unit.LayoutDirection layoutDirection) {
        float bias = layoutDirection == unit.Direction.Rtl ? -horizontalBias : horizontalBias;
        return align(bias, size, space);
    }

    /** The packed offset of a child of the packed size (width in the upper half) in the packed space. */
    @Override
    public long a(long size, long space, unit.LayoutDirection layoutDirection) {
        int x = a((int) (size >> 32), (int) (space >> 32), layoutDirection);
        int y = align(verticalBias, (int) size, (int) space);
        return c1.c_2.f(x, y);
    }

    @Override
    public String toString() {
        return name;
    }
}
