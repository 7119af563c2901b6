package e0;

/** Stand-in (stubs/) for Compose's RecomposeScope interface under its obfuscated name. */
public interface n1_2 {
}
