package androidx.compose.ui.platform;

/** Stand-in (stubs/) for Compose UI's UriHandler under its obfuscated name; it is the real UriHandler. */
public interface h2_2 extends UriHandler {
}
