package helpers;

/**
 * Stand-in (stubs/) for Compose runtime helpers under a made-up name, handing on to the stand-in
 * runtime: slotAnchor (a group's data anchor, word 4 of its five), invalidApplier, updateNode (a node
 * setter: g5.g_2.Z0), collectAsState of a StateFlow (g5.g_2.C), and the cached Filled.DynamicFeed icon.
 */
public final class ComposeSupport {
    public static y0.e_2 cachedDynamicFeed;

    private ComposeSupport() {
    }

    public static int slotAnchor(int[] groups, int group) {
        return groups[group * 5 + 4];
    }

    public static void invalidApplier() {
        g5.g_2.s0();
    }

    public static void updateNode(e0.i_2 composer, Object value, Object setter) {
        g5.g_2.Z0(composer, value, setter);
    }

    public static compose.runtime.internal.Flag collectAsState(Object flow, Object context, e0.i_2 composer, int changed) {
        return g5.g_2.C(flow, context, composer, changed);
    }
}
