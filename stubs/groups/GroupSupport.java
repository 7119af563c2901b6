package groups;

/** Stand-in (stubs/) for the shrunk group-closing helper under a made-up name: endGroups hands on to l.a_2.z. */
public final class GroupSupport {
    private GroupSupport() {
    }

    public static void endGroups(e0.i_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        l.a_2.z(composer, first, second, third, fourth);
    }
}
