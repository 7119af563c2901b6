package y;

/** Stand-in (stubs/) for Compose material's DismissState under its obfuscated name: a swipeable state of a material.DismissValue. */
public final class h0_2 extends app.cymevia.ui.r5_2 {
    public h0_2(material.DismissValue initialValue, kotlin.jvm.functions.Function1<Object, Object> confirmStateChange) {
        super(initialValue, confirmStateChange);
    }
}
