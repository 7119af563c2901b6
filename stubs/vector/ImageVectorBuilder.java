package vector;

import java.util.List;

/** Stand-in (stubs/): Compose's ImageVector.Builder under another name; see y0.d_2. */
public class ImageVectorBuilder extends y0.d_2 {
    public ImageVectorBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror, mask);
    }

    public static y0.d_2 addPath(y0.d_2 builder, List<?> nodes, Object fill) {
        return c(builder, nodes, fill);
    }

    public y0.e_2 build() {
        return d();
    }
}
