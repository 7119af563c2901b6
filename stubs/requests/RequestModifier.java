package requests;

/** Stand-in (stubs/) for Compose foundation's bringIntoViewRequester modifier under a made-up name: asks its parent. */
public final class RequestModifier extends ui.ModifierElement {
    public final RequestParent parent;

    public RequestModifier(RequestParent parent) {
        super("bringIntoViewRequester", parent);
        this.parent = parent;
    }
}
