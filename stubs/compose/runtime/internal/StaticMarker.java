package compose.runtime.internal;

/**
 * Stand-in (stubs/): a static marker value that a composable of the effect group list reads before
 * and after its buttons (billing.BillingDialogs.marker); it carries nothing.
 */
public final class StaticMarker {
}
