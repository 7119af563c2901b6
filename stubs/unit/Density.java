package unit;

/**
 * Stand-in (stubs/): Compose's Density as the decompiled Java composables name it; it extends the
 * real one and every other made-up name of it (so a value typed as this one, or as b2.b_2, passes
 * under each). DensityValue implements it.
 */
public interface Density extends BaseDensity, metrics.Density, app.compose.unit.Density,
        app.units.Density, app.modifiers.Density, b2.Density, units.Density, geometry.Density {
}
