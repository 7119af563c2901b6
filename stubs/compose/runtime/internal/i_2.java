package compose.runtime.internal;

/** Stand-in (stubs/): Compose's Composer under another obfuscated name (animateColor's parameter); Composer extends it. */
public interface i_2 extends e0.i_2 {
}
