package u1;

/** Stand-in (stubs/) for Compose's PlatformTextInput under its obfuscated name (the owner's text-input handle; only named). */
public interface y_2 {
}
