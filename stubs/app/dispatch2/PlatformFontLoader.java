package app.dispatch2;

/** Stand-in (stubs/) for Compose's PlatformFontLoader (AndroidFontLoader) under a made-up name; no member is called. */
public class PlatformFontLoader {
}
