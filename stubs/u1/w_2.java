package u1;

/** Stand-in (stubs/) for Compose's PlatformTextInputPlugin under its obfuscated name (the adapter's factory; only named). */
public interface w_2 {
}
