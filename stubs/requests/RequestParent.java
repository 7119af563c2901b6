package requests;

/** Stand-in (stubs/) for Compose foundation's BringIntoViewParent under a made-up name: brings a rectangle of a child into view. */
public interface RequestParent {
    /** The parent of a composition without a view: it has nothing to scroll. */
    RequestParent NONE = rect -> { };

    void bringChildIntoView(Object rect);
}
