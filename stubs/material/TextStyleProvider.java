package material;

/** Stand-in (stubs/) for Compose material's ProvideTextStyle under a made-up name: runs the content; the style is not drawn. */
public final class TextStyleProvider {
    private TextStyleProvider() {
    }

    @SuppressWarnings("unchecked")
    public static void provide(Object style, Object content, e0.i_2 composer, int changed) {
        ((kotlin.jvm.functions.Function2<Object, Object, Object>) content).invoke(composer, 0);
    }
}
