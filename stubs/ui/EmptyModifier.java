package ui;

/** Stand-in (stubs/): a name that some files give Modifier.Companion, the empty modifier; see ui.ModifierCompanion. */
public final class EmptyModifier extends ModifierCompanion {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() {
    }
}
