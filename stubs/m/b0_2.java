package m;

/** Stand-in (stubs/) for Compose's FiniteAnimationSpec under its obfuscated name. */
public interface b0_2 extends i1_2 {
}
