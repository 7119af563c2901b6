package y0;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (stubs/) for Compose's ImageVector.Builder under its obfuscated name: c adds a path (its
 * nodes and fill), d builds the ImageVector.
 */
public class d_2 {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    private final ArrayList<Object[]> paths = new ArrayList<>();

    public d_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
    }

    /** The builder with Kotlin's defaults for the tint and mirroring (Kotlin callers name only the sizes). */
    public d_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight) {
        this(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, 0L, 0, false, 224);
    }

    public static d_2 c(d_2 builder, List<?> nodes, Object fill) {
        builder.paths.add(new Object[] {new ArrayList<Object>(nodes), fill});
        return builder;
    }

    public e_2 d() {
        return new e_2(name, defaultWidth, defaultHeight, paths);
    }
}
