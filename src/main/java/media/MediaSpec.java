package media;

/** What a MediaItem is created from, besides a MediaDescriptor; the creation log prints it. */
public interface MediaSpec {
}
