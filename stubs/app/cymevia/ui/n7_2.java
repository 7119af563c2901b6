package app.cymevia.ui;

/** Stand-in (stubs/) for Compose material's Text under its shrunk file-class name: b is Text; see material.TextComponent. */
public final class n7_2 extends ListComponents {
    private n7_2() {
    }

    public static void b(Object text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, e0.i_2 composer, int changed,
            int changed1, int defaults) {
        // Any modifier that is not a ui.Modifier is passed on as null; Compose's Text accepts only
        // Modifiers.
        Text(text, modifier instanceof ui.Modifier ? (ui.Modifier) modifier : null, color, fontSize, fontStyle, fontWeight,
                fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines,
                onTextLayout, style, composer, changed, changed1, defaults);
    }
}
