// Stands in for the feature flags of Google's crash-reporting SDK settings (not served by Maven
// Central); nothing reads them.
package extras;

public final class SnapshotExtras {
}
