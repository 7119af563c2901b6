package app.draw;

/**
 * Stand-in (stubs/): a name that some files give Compose's DrawScope; see w0.g_2. Its draw context
 * hands out a canvas that holds no platform canvas, as the stand-in runtime draws nothing.
 */
public interface DrawScope extends w0.DrawScope {
    default DrawContext getDrawContext() {
        return new DrawContext();
    }

    /** Compose's DrawContext: the canvas of the scope. */
    final class DrawContext {
        private final app.graphics.Canvas canvas = new app.graphics.Canvas();

        public app.graphics.Canvas getCanvas() {
            return canvas;
        }
    }
}
