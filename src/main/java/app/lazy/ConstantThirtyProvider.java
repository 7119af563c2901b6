/*
 * Stateless provider whose p() returns the boxed Integer 30 on every call; callers can share the
 * static instance.
 */
package app.lazy;

public final class ConstantThirtyProvider extends na.j_2 implements ma.a_2
{
    public static final ConstantThirtyProvider instance = new ConstantThirtyProvider();

    public ConstantThirtyProvider() {
        super(0);
    }
    
    @Override
    public final Object p() {
        return 30;
    }
}
