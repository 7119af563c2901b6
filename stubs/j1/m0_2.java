package j1;

/**
 * Stand-in (stubs/) for Compose UI's LayoutNodeLayoutDelegate under its obfuscated name: a the layout
 * node, l its measure pass delegate.
 */
public class m0_2 {
    public final e0_2 a;
    public i0_2 l;

    public m0_2(e0_2 node) {
        this.a = node;
        this.l = new i0_2(this);
    }
}
