package t1;

/** Stand-in (stubs/) for Compose's FontFamily under its obfuscated name. */
public abstract class u_2 {
}
