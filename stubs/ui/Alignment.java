package ui;

/** Stand-in (stubs/): a name that some files give a Compose alignment or arrangement; see alignment.AlignmentSpec. */
public interface Alignment extends p0.f_2 {
}
