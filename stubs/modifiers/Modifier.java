package modifiers;

/** Stand-in (stubs/): a name that some files give Compose's Modifier; see ui.Modifier. */
public interface Modifier extends ui.Modifier {
    @Override
    Modifier then(ui.Modifier other);
}
