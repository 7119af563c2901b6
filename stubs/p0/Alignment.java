package p0;

/** Stand-in (stubs/): a name that some files give Compose's Alignment; see alignment.AlignmentSpec. */
public interface Alignment extends ui.Alignment {
}
