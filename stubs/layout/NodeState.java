package layout;

/**
 * Stand-in (stubs/) for Compose ui's SubcomposeLayout NodeState under a made-up name: whether the subcomposed
 * node's content is active (LambdaDispatcher kind 8 hosts the content while it is).
 */
public final class NodeState {
    public final compose.runtime.internal.b1_2 active;

    public NodeState(compose.runtime.internal.b1_2 active) {
        this.active = active;
    }
}
