package graphics;

/**
 * Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters.
 * The shrinker merged Compose geometry's Size(width, height) here too: sizeOf packs the two floats (t0.c_2.pack).
 */
public class ColorFilters extends launching.ColorFilters {
    public static long sizeOf(float width, float height) {
        return t0.c_2.pack(width, height);
    }

    /**
     * The number selectors (app.selector.ModifierSlotContent variants 0 and 1 restart them): (modifier, the
     * NumberSelectorModel, a composable slot). Their bodies are nowhere in the tree and nothing makes a
     * NumberSelectorModel: a panel that holds the model, as ChartUtils' panels.
     */
    public static void renderSelector(Object modifier, Object model, Object content, e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "NumberSelector", model, modifier);
    }

    public static void renderSelectorAlt(Object modifier, Object model, Object content, e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "NumberSelectorAlt", model, modifier);
    }
}
