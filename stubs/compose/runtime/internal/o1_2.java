package compose.runtime.internal;

/**
 * Stand-in (stubs/) for Compose's RecomposeScopeImpl under its obfuscated name; d is its update
 * block, the same one that RecomposeScope.block names.
 */
public class o1_2 extends RecomposeScope {
    public Object d;
    /** Where its group stands: the groups from the root, the nodes from the root, the provided values. */
    public Object[] place;

    public o1_2(e0.x_2 composer) {
        super(composer);
    }

    @Override
    public void recompose(e0.x_2 target) {
        if (block == null) {
            block = d;
        }
        super.recompose(target);
    }
}
