/*
 * Builds a log message, only when it is asked for, that compares the cache size before a trim with
 * the cache's used bytes and adds the requested texture size. Kind 0 names allocateTexture, and
 * any other kind names allocateTexture2.
 */
package app.render;

import app.cache2.FormatUtils;
import ma.Function0;
import app.ui2.Lambda;

public final class TextureTrimLog extends Lambda implements Function0 {
    public final int kind;
    public final long sizeBefore;
    public final TextureManager manager;
    public final int width;
    public final int height;

    public TextureTrimLog(final long sizeBefore, final TextureManager manager, final int width, final int height, int kind) {
        super(0);
        this.kind = kind;
        this.sizeBefore = sizeBefore;
        this.manager = manager;
        this.width = width;
        this.height = height;
    }

    public final String describe() {
        switch (this.kind) {
            default:
                // usedBytes is read when the message is built, so a delayed logger shows the size
                // at that moment rather than right after the trim.
                return FormatUtils.formatBytes(this.sizeBefore) + " down to " + FormatUtils.formatBytes(this.manager.cache.usedBytes) + " after trimSizeTo in allocateTexture2 " + this.width + " x " + this.height;
        case 0:
            return FormatUtils.formatBytes(this.sizeBefore) + " down to  " + FormatUtils.formatBytes(this.manager.cache.usedBytes) + " after trimSizeTo in allocateTexture " + this.width + " x " + this.height;
        }
    }

    @Override
    public final Object invoke() {
        return this.describe();
    }
}
