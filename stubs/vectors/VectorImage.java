package vectors;

/** Stand-in (stubs/): a name that some files give Compose's ImageVector; y0.e_2 implements it. */
public interface VectorImage {
}
