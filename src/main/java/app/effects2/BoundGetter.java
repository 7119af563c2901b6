/*
 * Wraps a WrapModeResolver so that each call to p() reads its current wrapMode().
 */
package app.effects2;

public final class BoundGetter extends na.h_2 implements ma.a_2 {
    public BoundGetter(WrapModeResolver wrapModeResolver) {
        super(0, wrapModeResolver, WrapModeResolver.class, "get", "get()I", 0);
    }

    @Override
    public final Object p() {
        return ((WrapModeResolver) this.y_3).wrapMode();
    }
}
