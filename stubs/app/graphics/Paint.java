package app.graphics;

/** Stand-in (stubs/) for Compose's AndroidPaint under a made-up name: hands on to a platform Paint. */
public final class Paint {
    public final android.graphics.Paint internalPaint = new android.graphics.Paint();
}
