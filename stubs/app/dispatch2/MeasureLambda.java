package app.dispatch2;

import java.util.Objects;

/**
 * Stand-in (stubs/) for Compose's TypefaceRequest under a made-up name: the key of a typeface load
 * (family, weight, style, synthesis as alignment, and the resource loader's cache key), equal by value.
 */
public final class MeasureLambda {
    public final TypefaceFamily family;
    public final EvalValueTrue weight;
    public final int style;
    public final int alignment;
    public final Object key;

    public MeasureLambda(TypefaceFamily family, EvalValueTrue weight, int style, int alignment, Object key) {
        this.family = family;
        this.weight = weight;
        this.style = style;
        this.alignment = alignment;
        this.key = key;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MeasureLambda)) return false;
        MeasureLambda that = (MeasureLambda) other;
        return Objects.equals(family, that.family) && Objects.equals(weight, that.weight) && style == that.style
                && alignment == that.alignment && Objects.equals(key, that.key);
    }

    @Override
    public int hashCode() {
        return Objects.hash(family, weight, style, alignment, key);
    }
}
