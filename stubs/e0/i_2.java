package e0;

/**
 * Stand-in (stubs/) for Compose's Composer under its obfuscated name; compose.runtime.internal.Composer extends it.
 * It extends the real Composer (a plain interface in the bytecode) so that the Java composables can hand the
 * stand-in composer to the Kotlin @Composable functions, whose plugin-made parameters are the real type.
 */
public interface i_2 extends androidx.compose.runtime.Composer {
}
