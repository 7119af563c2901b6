package app.effects4;

import linalg.FloatRect;
import linalg.Mat4;

/**
 * Defaults of WallpaperEffect's parameters: the model transform looks straight ahead from one unit
 * back along z, as the effect's variants do before they turn it.
 */
public final class WallpaperDefaults {
    public static final Mat4 MODEL_TRANSFORM = new Mat4(new FloatRect(1f, 0f, 0f, 0f), new FloatRect(0f, 1f, 0f, 0f), new FloatRect(0f, 0f, 1f, 0f), new FloatRect(0f, 0f, -1f, 1f));

    private WallpaperDefaults() {
    }
}
