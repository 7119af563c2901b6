package h1;

/** Stand-in (stubs/) for Compose's Measurable under its obfuscated name: b measures. See layout.Measurable. */
public interface e0_2 extends layout.Measurable {
    v0_2 b(long constraints);

    @Override
    default layout.Placeable measure(long constraints) {
        return b(constraints);
    }
}
