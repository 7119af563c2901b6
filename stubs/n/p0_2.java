package n;

/** Stand-in (stubs/) for Compose's Shape under its obfuscated name; shapes.RoundedShape implements it. */
public interface p0_2 {
}
