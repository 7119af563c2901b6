/*
 * One shared INSTANCE whose p() neither reads nor changes any state and yields
 * kotlin.Unit.INSTANCE.
 */
package app.effect4;

// No-op callback returning Unit.
public final class UnitResultLambda extends na.j_2 implements ma.a_2 {
    public static final UnitResultLambda INSTANCE = new UnitResultLambda();

    public UnitResultLambda() {
        super(0);
    }

    @Override
    public final Object p() {
        return kotlin.Unit.INSTANCE;
    }
}
