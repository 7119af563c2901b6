package layout;

/** Stand-in (stubs/) for Compose's LayoutModifier: measures the one child that it wraps. */
public interface MeasureModifier extends ui.Modifier {
    MeasureOutcome measure(MeasuringScope scope, MeasurableChild measurable, long constraints);

    @Override
    default ui.Modifier then(ui.Modifier other) {
        return new ui.ModifierElement("layout", this).then(other);
    }
}
