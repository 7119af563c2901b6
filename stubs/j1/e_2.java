package j1;

/** Stand-in (stubs/) for Compose's BuildDrawCacheParams under its obfuscated name: the size, density and layout direction a draw cache is built for. */
public interface e_2 {
}
