package androidx.compose.ui.platform;

/**
 * Stand-in (stubs/) for Compose's AbstractComposeView under its obfuscated name: a view whose content
 * is a composable (a = Content(composer, changed)).
 */
public abstract class a_2 extends android.view.ViewGroup {
    public a_2(android.content.Context context) {
        super(context);
    }

    public abstract void a(e0.i_2 composer, int changed);

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    }
}
