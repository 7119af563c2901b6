package app.util;

/** Another made-up name of kotlin.collections.EmptySet (collections.TileShaderType, da.x_2): INSTANCE is the empty Set. */
public final class TileShaderType extends collections.TileShaderType {
    public static final TileShaderType INSTANCE = new TileShaderType();

    private TileShaderType() {
    }
}
