package picker;

/**
 * The state of a colour picker row (IconContentLambda mode 1), which the row hands to ChartUtils.ColorPicker;
 * nothing in the tree reads a member of it.
 */
public final class ColorPickerState {
}
