package spacing;

/**
 * The theme's spacing, read through ThemeLocals.LOCAL_SPACING: unit is the grid step in dp that layouts multiply
 * (the effect's variant strip is 92 units high).
 */
public final class Spacing {
    public final float unit;

    public Spacing(float unit) {
        this.unit = unit;
    }

    public float unit(e0.i_2 composer) {
        return unit;
    }
}
