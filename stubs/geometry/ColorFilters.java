package geometry;

/** Stand-in (stubs/) for Compose's ceilToIntPx (text layout sizes) and Modifier.semantics under a made-up holder name. */
public final class ColorFilters {
    private ColorFilters() {
    }

    /** The float rounded up to whole pixels. */
    public static int toIntSize(float value) {
        return Math.round((float) Math.ceil(value));
    }

    /** Modifier.semantics(mergeDescendants, properties), as support.CommonSupport gives it. */
    public static ui.AbstractModifier semantics(ui.Modifier modifier, boolean mergeDescendants, Object properties) {
        return support.CommonSupport.semantics(modifier, mergeDescendants, properties);
    }
}
