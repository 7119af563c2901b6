package foundation;

/** Stand-in (stubs/) for Compose's rowMeasurePolicy under a made-up holder: hands on to q.v0_2.a. */
public final class RowSupport {
    private RowSupport() {
    }

    public static layout.LayoutPolicies.Policy rowMeasurePolicy(Object arrangement, Object verticalAlignment, e0.i_2 composer) {
        return q.v0_2.a(arrangement, verticalAlignment, composer);
    }
}
