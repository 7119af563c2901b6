package p0;

/** Stand-in (stubs/) for Modifier.Companion under its obfuscated name (x); see ui.ModifierCompanion. */
public final class i_2 extends ui.ModifierCompanion {
    public static final i_2 x = new i_2();

    private i_2() {
    }
}
