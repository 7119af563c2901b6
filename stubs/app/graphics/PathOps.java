package app.graphics;

/** Stand-in (stubs/) for Compose's Path.addPath under a made-up name. */
public final class PathOps {
    private PathOps() {
    }

    public static void addPath(PathWrapper target, PathWrapper path) {
        target.internalPath.addPath(path.internalPath);
    }
}
