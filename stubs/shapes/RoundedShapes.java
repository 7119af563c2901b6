package shapes;

/** Stand-in (stubs/) for RoundedCornerShape(dp) under the names that files use: rounded, roundedCorner. */
public class RoundedShapes {
    protected RoundedShapes() {
    }

    public static RoundedShape rounded(float all) {
        return RoundedShape.of(all);
    }

    public static RoundedShape roundedCorner(float all) {
        return RoundedShape.of(all);
    }
}
