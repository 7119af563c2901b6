package m;

/** Stand-in (stubs/) for Compose's AnimationSpec under its obfuscated name; m_2 names it too. */
public interface i1_2 extends m_2 {
}
