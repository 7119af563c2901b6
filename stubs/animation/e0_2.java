package animation;

/** Stand-in (stubs/) for Compose animation's EnterTransition under its obfuscated name (the stand-in runtime runs no animation, so nothing reads its parts). */
public abstract class e0_2 {
}
