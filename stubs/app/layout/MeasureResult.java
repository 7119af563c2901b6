package app.layout;

/** Stand-in (stubs/): a name that some files give Compose's MeasureResult; see layout.MeasureResult. */
public interface MeasureResult extends layout.MeasureResult {
}
