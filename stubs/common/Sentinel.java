package common;

/** Stand-in (stubs/): a name that a file gives Compose's Composer.Empty marker; see markers.Sentinel. */
public interface Sentinel {
    /** The marker itself. */
    Object VALUE = markers.Sentinel.INSTANCE;
}
