package material;

import compose.runtime.internal.Composer;
import layout.LayoutPolicies;

/** Stand-in (stubs/) for Compose material's Icon: a leaf node whose modifier holds the image, description and tint. */
public class IconComponents {
    protected IconComponents() {
    }

    public static void Icon(Object image, String contentDescription, ui.Modifier modifier, long tint, e0.i_2 composer,
            int changed, int defaults) {
        LayoutPolicies.leaf(composer, ui.ModifierElement.on(modifier == null ? ui.ModifierCompanion.INSTANCE : modifier,
                "icon", image, contentDescription, tint), null);
    }
}
