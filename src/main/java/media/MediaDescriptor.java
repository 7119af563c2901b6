package media;

/** What a MediaItem is created from; the creation log prints it. */
public interface MediaDescriptor {
}
