package layout;

import java.util.List;

/**
 * Stand-in (stubs/) for Compose's MeasurePolicy as the decompiled Java composables name it: sizes a
 * layout from its children (Measurables) under packed constraints (see unit.Constraints). The other
 * names extend it.
 */
public interface MeasurePolicy extends measure.MeasurePolicy, LayoutPolicy, app.compose.layout.MeasurePolicy,
        app.layout.MeasurePolicy {
    MeasureResult measure(MeasureScope scope, List measurables, long constraints);
}
