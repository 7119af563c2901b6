package expr;

public final class ScalarTypeMarker extends Vec3Expr {
    /**
     * Shared instance; the class adds no members to Vec3Expr.
     */
    public static final ScalarTypeMarker instance = new ScalarTypeMarker();
    public static final ScalarTypeMarker Default = instance;
}
