package m;

/** Stand-in (stubs/): another obfuscated name of Compose's SpringSpec; see r0_2 (which implements it). */
public interface p_2 extends b0_2 {
}
