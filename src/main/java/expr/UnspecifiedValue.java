package expr;

/**
 * Marker for a value that is not specified.
 */
public final class UnspecifiedValue {
    /**
     * There is no equals override, so equality is identity. Use this shared instance.
     */
    public static final UnspecifiedValue instance = new UnspecifiedValue();
    public static final UnspecifiedValue INSTANCE = instance;

    @Override
    public final String toString() {
        return "#unspecified";
    }
}
