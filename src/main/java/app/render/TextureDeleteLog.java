/*
 * Builds log messages about deleting a texture from a TextureManager's cache, only when they are
 * asked for, with the wording chosen by kind. Kind 0 announces the deletion with the texture's
 * byte size and the cache total. Kinds 1 and 2 report the cache's used bytes afterwards, together
 * with the texture's dimensions. Any other kind reports the completed deletion against the total.
 */
package app.render;

import app.cache2.FormatUtils;
import ma.Function0;
import app.ui2.Lambda;

public final class TextureDeleteLog extends Lambda implements Function0
{
    public final int kind;
    public final TextureManager manager;
    public final GlTexture texture;

    public TextureDeleteLog(GlTexture glTexture, TextureManager textureManager, int kind) {
        super(0);
        this.kind = kind;
        this.texture = glTexture;
        this.manager = textureManager;
    }

    /**
     * Differs from the other constructor only in argument order, and sets the same fields.
     */
    public TextureDeleteLog(TextureManager textureManager, GlTexture glTexture, int kind) {
        super(0);
        this.kind = kind;
        this.manager = textureManager;
        this.texture = glTexture;
    }

    public final String describe() {
        switch (this.kind) {
            default:
                // Sizes and totals are read when describe runs, not at construction, so they show
                // the cache at logging time.
                return ">>>>> deleted Texture " + this.texture + " size " + this.texture.byteSize() + " to totalSize " + this.manager.cache.getTotalSize();
            case 2:
                return FormatUtils.formatBytes(this.manager.cache.usedBytes) + " after deleteTexture " + this.texture.width + " x " + this.texture.height;
            case 1:
                return FormatUtils.formatBytes(this.manager.cache.usedBytes) + " after deleteTexture " + this.texture.width + " x " + this.texture.height;
            case 0:
                return "<<<<< delete Texture " + this.texture + " size " + this.texture.byteSize() + " from totalSize " + this.manager.cache.getTotalSize();
        }
    }

    @Override
    public final Object invoke() {
        return this.describe();
    }
}
