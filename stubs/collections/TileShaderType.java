package collections;

/** A made-up name of kotlin.collections.EmptySet (da.x_2): the empty read-only Set; INSTANCE is its instance under this name. */
public class TileShaderType extends da.x_2 {
    public static final TileShaderType INSTANCE = new TileShaderType();

    protected TileShaderType() {
    }
}
