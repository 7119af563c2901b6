package material;

import compose.runtime.internal.Composer;
import layout.LayoutPolicies;

/**
 * Stand-in (stubs/) for Compose material's Text: emits a leaf node that holds the text and its
 * modifier. Colour, size, style and the rest are taken and not drawn.
 */
public class TextComponent {
    protected TextComponent() {
    }

    public static void Text(Object text, ui.Modifier modifier, long color, long fontSize, Object fontStyle,
            Object fontWeight, Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout,
            Object style, e0.i_2 composer, int changed, int changed1, int defaults) {
        LayoutPolicies.leaf(composer, modifier, String.valueOf(text));
    }
}
