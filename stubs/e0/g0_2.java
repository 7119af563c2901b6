package e0;

/** Stand-in (stubs/) for Compose's ControlledComposition under its obfuscated name (c0_2 is its one implementation). */
public interface g0_2 extends y_2 {
}
