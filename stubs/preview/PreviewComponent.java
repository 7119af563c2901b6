package preview;

/**
 * Stand-in (stubs/) for Compose foundation's Image(bitmap: ImageBitmap, ...) under a made-up name: an image leaf
 * whose modifier carries the bitmap, its content scale and filter quality; the description is its text. Draws
 * nothing.
 */
public final class PreviewComponent {
    private PreviewComponent() {
    }

    /** Image(bitmap, contentDescription, modifier, contentScale, filterQuality); alignment, alpha and colour filter are defaulted. */
    public static void showPreview(androidx.compose.ui.graphics.ImageBitmap bitmap, String contentDescription,
            ui.Modifier modifier, Object contentScale, int filterQuality, e0.i_2 composer, int changed, int defaults) {
        ui.Modifier base = modifier == null ? ui.ModifierCompanion.INSTANCE : modifier;
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(base, "image", bitmap, contentScale, filterQuality),
                contentDescription);
    }
}
