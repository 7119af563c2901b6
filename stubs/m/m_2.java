package m;

/** Stand-in (stubs/): another obfuscated name of Compose's AnimationSpec; see i1_2. */
public interface m_2 {
}
