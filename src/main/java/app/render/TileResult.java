/*
 * Holds a tile's bitmap, owning texture and error: the constructor keeps e unless bit 8 of i is
 * set (i=8 gives null), and bitmap and owner start null.
 */
package app.render;

import android.graphics.Bitmap;

public final class TileResult {
    public Bitmap bitmap;
    public GlTexture owner;
    public Throwable error;

    public TileResult(Exception e, int i) {
        Exception error = (i & 8) != 0 ? null : e;
        this.owner = null;
        this.bitmap = null;
        this.error = error;
    }

    public final void setOwner(GlTexture glTexture) {
        this.owner = glTexture;
    }
}
