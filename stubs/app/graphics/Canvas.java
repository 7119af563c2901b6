package app.graphics;

/** Stand-in (stubs/) for Compose's AndroidCanvas under a made-up name: draws on the platform canvas it holds, if any. */
public final class Canvas {
    public android.graphics.Canvas internalCanvas;

    public void drawPath(PathWrapper path, Paint paint) {
        if (internalCanvas != null) {
            internalCanvas.drawPath(path.internalPath, paint.internalPaint);
        }
    }
}
