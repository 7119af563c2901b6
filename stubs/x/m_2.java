package x;

/**
 * Stand-in (stubs/) for Compose UI's LayoutNode.LayoutState under its obfuscated name: the states a
 * pass delegate is put in around placing its children (R laying out, S idle after it; V laying out
 * in lookahead, W idle after it).
 */
public enum m_2 {
    R, S, V, W
}
