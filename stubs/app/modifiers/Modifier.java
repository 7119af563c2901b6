package app.modifiers;

/** Stand-in (stubs/): a name that a file gives Compose's Modifier; see ui.Modifier. */
public interface Modifier extends ui.Modifier {
    @Override
    Modifier then(ui.Modifier other);
}
