package s6;

/**
 * Stands in for a shrunk bag of top-level functions under one name. Library members here: c1 is kotlin-reflect's
 * KClassifiers.createType(classifier, nullable) for a class: a KTypeImpl (xa.j1_2) whose Java type is the class.
 * Of the project's own members that the files call under this name (U, z, M, w, a0, t, C, G, v1, L1, z0, d0), G,
 * the item selector, U, the labelled button, the sections M and w and ComposableThunk's a0, t and C are written here (below); z is
 * ChartUtils.effectGroupButton, where ParamEditorComposable calls it; the others are not.
 */
public final class h0_2 {
    private h0_2() {
    }

    public static xa.j1_2 c1(kotlin.reflect.KClass classifier, boolean nullable) {
        return new xa.j1_2(null, new JavaClassOf(classifier));
    }

    /**
     * The item selector of the image strip (MediaGridKt.showSections), whose body is nowhere in the tree; written from its
     * parts in app.selector. The selected index is remembered per key, starting at selectedIndex; ItemSelectCoroutine runs
     * the selected item's onSelect whenever the selection changes; as TapHandlerLambda does, a tap on the selected item runs
     * its onClick, and a tap on another one selects it and hands its index to onSelected. Each item's content is composed
     * in a clickable box of a row node. The scrolling, fling and centring (ItemLayoutPolicy, ItemRowLayout, FlingCoroutine)
     * need measuring, which the stand-in runtime does not do.
     */
    public static void G(int key, int selectedIndex, kotlin.jvm.functions.Function1 onSelected, java.util.List items,
            e0.i_2 composer, int changed) {
        compose.runtime.internal.Composer2 c = (compose.runtime.internal.Composer2) composer;
        c.startReplaceableGroup(1157296644);
        boolean keyChanged = c.changed(key);
        Object remembered = c.rememberedValue();
        if (keyChanged || remembered == compose.runtime.internal.Composer2.EMPTY) {
            remembered = g5.g_2.N0(selectedIndex);
            c.updateRememberedValue(remembered);
        }
        c.end(false);
        compose.runtime.internal.Flag selected = (compose.runtime.internal.Flag) remembered;
        int current = ((Number) selected.getValue()).intValue();
        if (current >= 0 && current < items.size()) {
            runtime.ComposeRuntime.launchedEffect(new Object[] {current, items},
                    new app.selector.ItemSelectCoroutine(items, selected, null), composer);
        }
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.ROW, null),
                ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "selector", key, current),
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (inner, innerChanged) -> {
                    for (int i = 0; i < items.size(); i++) {
                        int index = i;
                        app.selector.ItemData item = (app.selector.ItemData) items.get(i);
                        kotlin.jvm.functions.Function0<Object> tap = () -> {
                            if (((Number) selected.getValue()).intValue() == index) {
                                item.onClick.invoke();
                            } else {
                                selected.setValue(index);
                                onSelected.invoke(index);
                            }
                            return kotlin.Unit.INSTANCE;
                        };
                        layout.LayoutPolicies.emit((e0.i_2) inner, layout.LayoutPolicies.policy(layout.LayoutPolicies.BOX, null),
                                ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "clickable", tap), item.content);
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * The labelled button (ParameterEditorSectionComposable's "Effect" and "Parameters"), whose body is nowhere in the
     * tree; written from its parts in app.effect4: a clickable column on the given colour that holds the icon named by
     * value above the label, as ParameterButtonComposable's kind 0 draws it. Bit 8 of defaults leaves the modifier at
     * its default.
     */
    public static void U(String label, Object value, long color, p0.l_2 modifier, ma.a_2 onClick, e0.i_2 composer,
            int changed, int defaults) {
        ui.Modifier base = (defaults & 8) != 0 || modifier == null ? ui.ModifierCompanion.INSTANCE : modifier;
        ui.Modifier button = ui.ModifierElement.on(ui.ModifierElement.on(base, "background", new u0.r_2(color)), "clickable", onClick);
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.policy(layout.LayoutPolicies.COLUMN, null), button,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (inner, innerChanged) -> {
                    parser.ExpressionParser.renderIcon(app.media.AssetFiles.iconFor(value, (e0.i_2) inner), ui.ModifierCompanion.INSTANCE,
                            label, new u0.r_2(u0.r_2.e), 1.0f, (e0.i_2) inner, 0, 0);
                    layout.LayoutPolicies.leaf((e0.i_2) inner, null, label);
                    return kotlin.Unit.INSTANCE;
                });
    }

    /**
     * The two sections of ParameterEditorSectionComposable (kinds 0 and 1) beside its "Effect" and "Parameters"
     * buttons, whose bodies are nowhere in the tree: panel nodes named after them (ChartUtils.panel).
     */
    public static void M(Object viewModel, e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "EffectSection", viewModel, null);
    }

    public static void w(Object viewModel, e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "ParametersSection", viewModel, null);
    }

    /**
     * Three of the parameterless composables that app.effect4.ComposableThunk restarts (kinds 3, 11 and 12); nothing
     * else calls them and their bodies are nowhere in the tree: panel nodes named after their kinds (ChartUtils.panel).
     */
    public static void a0(e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "UnknownScreen3", null, null);
    }

    public static void t(e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "UnknownScreen11", null, null);
    }

    public static void C(e0.i_2 composer, int changed) {
        app.colorpicker.ChartUtils.panel(composer, "UnknownScreen12", null, null);
    }

    /** The Java class of a KClass, computed when asked. */
    private static final class JavaClassOf extends na.j_2 implements ma.a_2 {
        private final kotlin.reflect.KClass classifier;

        JavaClassOf(kotlin.reflect.KClass classifier) {
            super(0);
            this.classifier = classifier;
        }

        @Override
        public Object p() {
            return kotlin.jvm.JvmClassMappingKt.getJavaClass(classifier);
        }
    }
}
