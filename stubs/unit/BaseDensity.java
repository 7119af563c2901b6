package unit;

/**
 * Stand-in (stubs/): the root of the made-up names of Compose's Density (each extends it, and
 * unit.Density extends them all); it extends the real one.
 */
public interface BaseDensity extends androidx.compose.ui.unit.Density {
    /** Dp.toPx(), which Java can't call under its mangled name. */
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
