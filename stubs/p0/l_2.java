package p0;

/** Stand-in (stubs/) for Compose's Modifier under its obfuscated name; m is then. See ui.Modifier. */
public interface l_2 extends ui.Modifier {
    l_2 m(ui.Modifier other);
}
