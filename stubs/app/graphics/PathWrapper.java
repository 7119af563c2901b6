package app.graphics;

/** Stand-in (stubs/) for Compose's AndroidPath under a made-up name: hands on to a platform Path, with a matrix for transforms. */
public final class PathWrapper {
    public final android.graphics.Path internalPath;
    public final android.graphics.Matrix matrix = new android.graphics.Matrix();

    public PathWrapper(android.graphics.Path internalPath) {
        this.internalPath = internalPath;
    }
}
