package y;

/** Stand-in (stubs/) for Compose material's DrawerValue under its obfuscated name. */
public enum x0_2 {
    Closed, Open
}
