package h1;

/** Stand-in (stubs/): a name that some files give Compose's MeasurePolicy; see layout.LayoutPolicies.Policy. */
public interface MeasurePolicy extends layout.MeasurePolicy {
}
