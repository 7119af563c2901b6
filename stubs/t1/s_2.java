package t1;

/** Stand-in (stubs/) for Compose's Font under its obfuscated name (t1.a_2, a font in the app's assets, is one). */
public interface s_2 {
}
