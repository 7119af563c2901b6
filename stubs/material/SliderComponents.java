package material;

import compose.runtime.internal.Composer;
import layout.LayoutPolicies;

/** Stand-in (stubs/) for Compose material's Slider: a leaf node whose modifier holds the value, its range and the callback. */
public class SliderComponents {
    protected SliderComponents() {
    }

    public static void Slider(float value, Object onValueChange, ui.Modifier modifier, boolean enabled, Object valueRange,
            int steps, Object onValueChangeFinished, Object interactionSource, Object colors, e0.i_2 composer,
            int changed, int defaults) {
        LayoutPolicies.leaf(composer, ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                "slider", value, valueRange, steps, enabled, onValueChange), null);
    }
}
