/*
 * Checked exception built with no message, with a message, or around an IllegalAccessException.
 */
package app.cache2;

public final class RenderFailure extends Exception {
    public RenderFailure() {
    }

    public RenderFailure(IllegalAccessException illegalAccessException, int i) {
        // Mode 1 uses a fixed message about property accessibility; any other mode uses the
        // cause's toString, or null when there is no cause.
        super(i != 1 ? illegalAccessException == null ? null : illegalAccessException.toString() : "Cannot obtain the delegate of a non-accessible property. Use \"isAccessible = true\" to make the property accessible", illegalAccessException);
    }

    public RenderFailure(String str) {
        super(str);
        n6.b_2.B(str, "msg");
    }
}
