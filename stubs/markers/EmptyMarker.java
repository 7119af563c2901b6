package markers;

/** Stand-in (stubs/): a name that some files give Compose's Composer.Empty marker; see Sentinel. */
public interface EmptyMarker {
}
