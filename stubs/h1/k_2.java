package h1;

/**
 * Stand-in (stubs/) for Compose's ContentScale under its obfuscated name: how an image is scaled into its
 * bounds (the stand-in draws nothing).
 */
public interface k_2 {
}
