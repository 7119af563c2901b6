package y;

/**
 * Stand-in (stubs/) for Compose material's DismissState under its obfuscated name: a swipeable state of a
 * material.DismissValue. currentValue is d; dismissDirection is the direction the row was swiped in, read
 * from the value because the stand-in runtime feeds no swipe offsets (null while at rest).
 */
public final class h0_2 extends app.cymevia.ui.r5_2 {
    public h0_2(material.DismissValue initialValue, kotlin.jvm.functions.Function1<Object, Object> confirmStateChange) {
        super(initialValue, confirmStateChange);
    }

    public Object currentValue() {
        return d();
    }

    public material.DismissDirection dismissDirection() {
        Object value = d();
        return value == material.DismissValue.DismissedToEnd ? material.DismissDirection.StartToEnd
                : value == material.DismissValue.DismissedToStart ? material.DismissDirection.EndToStart : null;
    }
}
