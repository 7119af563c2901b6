package graphics;

/**
 * Stands in for kotlinx.coroutines.BuildersKt (launch, runBlocking) under a made-up name: a launching.ColorFilters.
 * The shrinker merged Compose geometry's Size(width, height) here too: sizeOf packs the two floats (t0.c_2.pack), and the
 * project's two number selectors (renderSelector, renderSelectorAlt).
 */
public class ColorFilters extends launching.ColorFilters {
    public static long sizeOf(float width, float height) {
        return t0.c_2.pack(width, height);
    }

    /**
     * The number selector (app.selector.ModifierSlotContent 0 restarts it; bodies nowhere in the tree, written from their
     * parts in app.selector): the model's name over a Canvas (ColorSpaceCanvas draws the scale, its ranges and the value;
     * the stand-in runtime draws nothing) that the drag handler (NumberSelectorDragHandler) holds: a pan moves the value
     * through the model's transforms within its range, a pinch changes its scale within minScale..maxScale, a long
     * press starts editing. Then the value's label (MessageThunk 2: the model's, else the number), a "-" and a "+" that step the value
     * with the model's decrement and increment, clamped to its range (ValueClampAction 0 and 1), and while editing a
     * text field whose number goes through (TextInputUpdater). Every change goes to onValueChange(value, scale).
     */
    public static void renderSelector(Object modifier, Object model, Object content, e0.i_2 composer, int changed) {
        app.selector.NumberSelectorModel m = (app.selector.NumberSelectorModel) model;
        ma.n_2 onValueChange = (ma.n_2) content;
        compose.runtime.internal.Flag editing = (compose.runtime.internal.Flag) runtime.ComposeRuntime.remember(composer,
                () -> g5.g_2.N0(Boolean.FALSE));
        app.selector.NumberSelectorDragHandler handler = dragHandler(m, editing, onValueChange, composer);
        long[] colors = colors(composer);
        ma.k_2 draw = new app.selector.ColorSpaceCanvas(handler, 1f, m.scale, colors[0], m.value, m.standardRange, m.transform,
                m.inverseTransform, m, m.specialRanges, m.range, colors[1], colors[2], colors[3], null);
        selector(modifier, m, handler, draw, composer, () -> {
            button(composer, "-", new app.selector.ValueClampAction(onValueChange, m, m.value, m.scale, m.range, 0));
            button(composer, "+", new app.selector.ValueClampAction(onValueChange, m, m.value, m.scale, m.range, 1));
            if ((Boolean) editing.getValue()) {
                compose.runtime.internal.Flag text = (compose.runtime.internal.Flag) runtime.ComposeRuntime.remember(composer,
                        () -> g5.g_2.N0(String.valueOf(m.value)));
                layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "textField",
                        new app.selector.TextInputUpdater(new callbacks.SuspendFunction2() {
                            @Override
                            public Object invoke(Object value, Object scale) {
                                return onValueChange.C(value, scale);
                            }
                        }, m.scale, text, 0)),
                        (String) text.getValue());
            }
        });
    }

    /**
     * The other number selector (ModifierSlotContent 1): the same name, Canvas (ChartCanvasDrawer, over the value kept in
     * a Ref that the drawing reads) and drag handler, with its label and the "-" and "+" of ClampedValueUpdater, which
     * hand the stepped value, clamped to the range, with the model's name to onValueChange(value, name).
     */
    public static void renderSelectorAlt(Object modifier, Object model, Object content, e0.i_2 composer, int changed) {
        app.selector.NumberSelectorModel m = (app.selector.NumberSelectorModel) model;
        ma.n_2 onValueChange = (ma.n_2) content;
        compose.runtime.internal.Flag editing = (compose.runtime.internal.Flag) runtime.ComposeRuntime.remember(composer,
                () -> g5.g_2.N0(Boolean.FALSE));
        app.selector.NumberSelectorDragHandler handler = dragHandler(m, editing, onValueChange, composer);
        na.r_2 value = new na.r_2();
        value.x = m.value;
        long[] colors = colors(composer);
        ma.k_2 draw = new app.selector.ChartCanvasDrawer(handler, 1f, m.scale, colors[0], value, m.standardRange, m.transform,
                m.inverseTransform, m.specialRanges, m.range, colors[1], colors[2], colors[3], null, m);
        selector(modifier, m, handler, draw, composer, () -> {
            button(composer, "-", new app.selector.ClampedValueUpdater(onValueChange, m, value, m.scale, m.range, 1));
            button(composer, "+", new app.selector.ClampedValueUpdater(onValueChange, m, value, m.scale, m.range, 0));
        });
    }

    /**
     * The selector's drag handler, remembered, set anew from the model on each pass; it flings at the settings' "Fling
     * threshold" (as FloatLogMessage 9 and 10 tell: "Instantiating with flingThreshold").
     */
    private static app.selector.NumberSelectorDragHandler dragHandler(app.selector.NumberSelectorModel m,
            compose.runtime.internal.Flag editing, ma.n_2 onValueChange, e0.i_2 composer) {
        android.content.Context context = (android.content.Context) ((e0.x_2) composer).k(androidx.compose.ui.platform.m0_2.b);
        float flingThreshold = ((app.preferences2.InteractionSettings) ((e0.x_2) composer).k(app.actions.AppScreensKt.uiSettingsLocal))
                .getFlingThreshold();
        app.selector.NumberSelectorDragHandler handler = (app.selector.NumberSelectorDragHandler) runtime.ComposeRuntime.remember(
                composer, () -> new app.selector.NumberSelectorDragHandler(editing, flingThreshold, context, runtime.ComposeRuntime.compositionScope(composer)));
        handler.fromValue = m.transform;
        handler.toValue = m.inverseTransform;
        handler.range = m.range;
        handler.minDragValue = m.minScale;
        handler.maxDragValue = m.maxScale;
        handler.dragValue = m.scale;
        handler.dragStart = m.value;
        handler.onChangeFinished = onValueChange;
        return handler;
    }

    /** The point, upper, lower and grid colours of the theme's colours. */
    private static long[] colors(e0.i_2 composer) {
        c0.m_2 theme = (c0.m_2) ((e0.x_2) composer).k(c0.n_2.a_3);
        return new long[] {theme.s(), theme.q(), theme.u(), theme.i()};
    }

    /** The selector's column: its name, the canvas with the handler, the value's label and the controls. */
    private static void selector(Object modifier, app.selector.NumberSelectorModel m, Object handler, Object draw,
            e0.i_2 composer, Runnable controls) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null),
                modifier instanceof ui.Modifier ? (ui.Modifier) modifier : ui.ModifierCompanion.INSTANCE,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
                    layout.LayoutPolicies.leaf(composer, null, m.name);
                    layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE,
                            "pointerInput", handler), "drawBehind", draw), null);
                    layout.LayoutPolicies.leaf(composer, null, (String) new app.effects2.MessageThunk(m.value, m, 2).get());
                    layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.ROW, null),
                            ui.ModifierCompanion.INSTANCE, (kotlin.jvm.functions.Function2<Object, Object, Object>) (r, rh) -> {
                                controls.run();
                                return kotlin.Unit.INSTANCE;
                            });
                    return kotlin.Unit.INSTANCE;
                });
    }

    private static void button(e0.i_2 composer, String label, Object onClick) {
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "clickable", onClick), label);
    }
}
