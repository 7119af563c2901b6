package unit;

/** Stand-in (stubs/) for Compose's DensityImpl: a density and a font scale. */
public class DensityValue implements Density, b2.Density, units.Density, geometry.Density, metrics.Density, app.units.Density,
        app.modifiers.Density, app.compose.unit.Density, b2.b_2,
        units.ScreenDensity {
    /**
     * Equality here is identity, unlike Compose's DensityImpl, a data class that compares density
     * and font scale.
     */
    public final float density;
    public final float fontScale;

    public DensityValue(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
