package p0;

/** Stand-in (stubs/): a name that some files give Modifier.Companion; see ui.ModifierCompanion. */
public final class ModifierCompanion extends ui.ModifierCompanion {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion companion = INSTANCE;

    private ModifierCompanion() {
    }
}
