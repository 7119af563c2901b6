package p0;

/** Stand-in (stubs/): a name that some files give Compose's Modifier; see ui.AbstractModifier. */
public interface Modifier extends ui.Modifier {
}
