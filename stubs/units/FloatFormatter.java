package units;

/** Stand-in (stubs/): a name that some files give Compose's boxed Dp; see unit.FloatFormatter. */
public class FloatFormatter extends unit.FloatFormatter {
    public FloatFormatter(float value) {
        super(value);
    }
}
