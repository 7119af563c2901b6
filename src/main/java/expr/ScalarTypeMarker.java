package expr;

public final class ScalarTypeMarker extends RandomParams {
    /**
     * Shared instance; the class adds no members to RandomParams.
     */
    public static final ScalarTypeMarker instance = new ScalarTypeMarker();
}
