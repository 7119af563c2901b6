package y0;

import java.util.List;

/** Stand-in (stubs/) for Compose's ImageVector under its obfuscated name: a named size and its filled paths. */
public final class e_2 implements vector.VectorImage, vector.VectorIcon, vectors.VectorImage, vectors.ImageVector {
    public final String name;
    public final float width;
    public final float height;
    public final List<Object[]> paths;

    public e_2(String name, float width, float height, List<Object[]> paths) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.paths = paths;
    }
}
