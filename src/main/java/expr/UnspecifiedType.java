package expr;

public final class UnspecifiedType extends DataType {
    /**
     * One shared instance. There is no equals override, so equality is identity.
     */
    public static final UnspecifiedType instance = new UnspecifiedType();


    @Override
    public final String toString() {
        return "unspecified";
    }
}
