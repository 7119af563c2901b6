package sentinel;

/** Stand-in (stubs/): a name that some files give Compose's Composer.Empty marker; see markers.Sentinel. */
public interface SlotMarker {
}
