package expr;

public final class RgbaType extends DataType {
    /**
     * Shared instance. The public constructor can still make more.
     */
    public static final RgbaType instance = new RgbaType();

    public RgbaType() {
    }

    @Override
    public final String toString() {
        return "rgba";
    }
}
