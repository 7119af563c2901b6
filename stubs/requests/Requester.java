package requests;

/**
 * Stand-in (stubs/) for Compose foundation's bringIntoViewResponder modifier under a made-up name: a
 * request reaching it goes to its target, then on to its parent.
 */
public final class Requester extends ui.ModifierElement implements RequestParent {
    public final RequestParent parent;
    public RequestTarget target;

    public Requester(RequestParent parent) {
        super("bringIntoViewResponder", parent);
        this.parent = parent;
    }

    @Override
    public void bringChildIntoView(Object rect) {
        if (target != null) {
            target.bringChildIntoView(rect);
        }
        parent.bringChildIntoView(rect);
    }
}
