package e0;

/** Stand-in (stubs/): Compose's RememberManager under its obfuscated name; see compose.runtime.internal.IconResources. */
public class b0_2 extends compose.runtime.internal.IconResources {
}
