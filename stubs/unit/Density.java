package unit;

/**
 * Stand-in (stubs/): Compose's Density as the decompiled Java composables name it; it extends the
 * real one. DensityValue implements it under every name the files use.
 */
public interface Density extends androidx.compose.ui.unit.Density {
    /** Dp.toPx(), which Java can't call under its mangled name. */
    default float toPx(float dp) {
        return dp * getDensity();
    }
}
