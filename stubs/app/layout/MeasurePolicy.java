package app.layout;

/** Stand-in (stubs/): a name that some files give Compose's MeasurePolicy; layout.MeasurePolicy extends it. */
public interface MeasurePolicy {
}
