/*
 * Debug message about one GL texture, built when p() is called rather than at construction,
 * because p() returns describe(). kind selects the text. Values 0 to 3 are lock and unlock events,
 * and Value uses 0 and 2 for ImageValue textures and 1 and 3 for textures reached through an
 * ImageView. Value 4 reports glDeleteTextures errors, 5 and 6 report lock counts, 7 and 8 report
 * allocation, and 9 reports the next texture to delete. Any other value gives "setTexture".
 */
package expr;

import android.opengl.GLES20;
import app.render.GlTexture;

public final class TextureLockLog extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final GlTexture texture;

    public TextureLockLog(GlTexture glTexture, int i) {
        super(0);
        this.kind = i;
        this.texture = glTexture;
    }

    public final String describe() {
        GlTexture glTexture = this.texture;
        switch (this.kind) {
            case 0:
                return "Locking Large texture " + glTexture;
            case 1:
                return "Locking (IV) Large texture " + glTexture;
            case 2:
                return "Unlocking Large texture " + glTexture;
            case 3:
                return "Unlocking (IV) Large texture " + glTexture;
            case 4:
                // glGetError is read when the message is formatted, not when the event happened.
                return "Error after glDeleteTextures on texture " + glTexture.id + ". Error code: " + GLES20.glGetError();
            case 5:
                // lockCount is read when the text is built, so it shows the count at that moment,
                // which may differ from the count when the event was logged.
                return "after lock() Tex " + glTexture.id + " lock count: " + glTexture.lockCount;
            case 6:
                return "after unlock() Tex " + glTexture.id + " lock count: " + glTexture.lockCount;
            case 7:
                return ">>>>> allocated Texture " + glTexture;
            case 8:
                return ">>>>> allocated Texture " + glTexture;
            case 9:
                return "next texture to delete: " + glTexture;
            default:
                return "setTexture " + glTexture;
        }
    }

    @Override // ma.a_2
    public final Object p() {
        return describe();
    }
}
