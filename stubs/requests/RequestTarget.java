package requests;

/** Stand-in (stubs/) for Compose foundation's BringIntoViewResponder under a made-up name: scrolls so that a rectangle shows. */
public interface RequestTarget {
    void bringChildIntoView(Object rect);
}
