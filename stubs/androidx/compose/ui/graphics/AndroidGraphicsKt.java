package androidx.compose.ui.graphics;

import app.graphics.PathWrapper;

/**
 * Stand-in (stubs/) for Compose's Android graphics helpers under a made-up holder name: newPath is
 * Path() (a stand-in path over a platform Path); asAndroidBitmap hands on to Compose's own.
 */
public final class AndroidGraphicsKt {
    private AndroidGraphicsKt() {
    }

    public static PathWrapper newPath() {
        return new PathWrapper(new android.graphics.Path());
    }

    public static android.graphics.Bitmap asAndroidBitmap(ImageBitmap bitmap) {
        return AndroidImageBitmap_androidKt.asAndroidBitmap(bitmap);
    }
}
