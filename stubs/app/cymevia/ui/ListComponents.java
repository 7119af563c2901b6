package app.cymevia.ui;

/** Stand-in (stubs/) for Compose material's Text under a made-up holder name (Text, and text with the same parameters); see material.TextComponent. */
public class ListComponents extends material.TextComponent {
    protected ListComponents() {
    }

    public static void text(Object text, ui.Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object style, e0.i_2 composer, int changed, int changed1, int defaults) {
        Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
                lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
