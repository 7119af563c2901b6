package material;

/**
 * Stand-in (stubs/) for Compose material's AlertDialog (the form with a buttons slot) under a made-up
 * name: a column node holding the title, the text and the buttons, each composed when given; the
 * dismiss request, shape and colours are taken and not drawn.
 */
public final class Panels {
    private Panels() {
    }

    @SuppressWarnings("unchecked")
    public static void Panel(Object onDismissRequest, Object buttons, ui.Modifier modifier, Object title, Object text,
            Object shape, long backgroundColor, long contentColor, Object properties, e0.i_2 composer, int changed,
            int defaults) {
        layout.LayoutPolicies.emit(composer, layout.LayoutPolicies.columnMeasurePolicy(composer),
                modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                (kotlin.jvm.functions.Function2<Object, Object, Object>) (c, ch) -> {
                    for (Object slot : new Object[] {title, text, buttons}) {
                        if (slot != null) {
                            ((kotlin.jvm.functions.Function2<Object, Object, Object>) slot).invoke(c, 0);
                        }
                    }
                    return kotlin.Unit.INSTANCE;
                });
    }
}
