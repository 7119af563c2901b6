package d1;

/**
 * Stand-in (stubs/) for Compose's nested-scroll modifier (Modifier.nestedScroll) under its obfuscated name:
 * the dispatcher and the connection it joins to the nested-scroll chain (the stand-in runtime scrolls nothing).
 */
public final class g_2 extends ui.ModifierElement {
    public final d_2 dispatcher;
    public final a_2 connection;

    public g_2(d_2 dispatcher, a_2 connection) {
        super("nestedScroll", dispatcher, connection);
        this.dispatcher = dispatcher;
        this.connection = connection;
    }
}
