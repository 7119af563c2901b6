package vector;

/** Stand-in (stubs/): another name that some files give Compose's ImageVector; y0.e_2 implements it. */
public interface VectorIcon {
}
