package layout;

/** Stand-in (stubs/): a name that a file gives Compose's Measurable (with its density); see layout.Measurable. */
public interface MeasurableChild extends Measurable {
    @Override
    PlacedChild measure(long constraints);

    float toPx(int dp);
}
