package e0;

/** Stand-in (stubs/) for Compose's Composer under its obfuscated name; compose.runtime.internal.Composer extends it. */
public interface i_2 {
}
