package app.widgets;

/** Stand-in (stubs/): a name that some files give Compose's boxed Dp; see unit.FloatFormatter. */
public class FloatFormatter extends unit.FloatFormatter {
    /** Dp.Unspecified, the companion value a compiled read touches. */
    public static final float defaultValue = Float.NaN;

    public FloatFormatter(float value) {
        super(value);
    }
}
