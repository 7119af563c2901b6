package media;

/** A media item that is created from a MediaDescriptor or a MediaSpec; the creation log prints it. */
public interface MediaItem {
}
