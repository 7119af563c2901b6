package layout;

/** Stand-in (stubs/): a name that a file gives Compose's MeasureScope; see layout.MeasureScope. */
public interface MeasuringScope extends MeasureScope {
}
