package compose.runtime.internal;

/** Stand-in (stubs/): the name that the change lambdas give Compose's slot-table Anchor; see anchors.Anchor. */
public class ImageSize extends anchors.Anchor {
    public ImageSize(int location) {
        super(location);
    }
}
