package ui;

/** Stand-in (stubs/): a name that some files give Compose's Modifier; see ui.Modifier. */
public interface UiModifier extends Modifier {
    @Override
    UiModifier then(Modifier other);
}
