/*
 * Stateless provider whose p() returns the boxed Integer 100 on every call; callers can share the
 * static instance.
 */
package app.lazy;

public final class ConstantHundredProvider extends na.j_2 implements ma.a_2
{
    public static final ConstantHundredProvider instance = new ConstantHundredProvider();

    public ConstantHundredProvider() {
        super(0);
    }
    
    @Override
    public final Object p() {
        return 100;
    }
}
