package app.ui;

import app.cache.ResultCache;
import app.effect.ImageValue;
import app.render.GlTexture;
import expr.TextureType;
import expr.Value;

/**
 * Watches the texture that ImageValue.uploadBitmap made: when it is released, the image no longer
 * holds it and the cache drops the value's texture entry, with the byte size read at upload.
 */
public final class CacheSizeObserver implements kotlin.jvm.functions.Function1<GlTexture, kotlin.Unit> {
    public final ImageValue image;
    public final ResultCache cache;
    public final Value value;
    public final long byteSize;

    public CacheSizeObserver(ImageValue image, ResultCache cache, Value value, long byteSize) {
        this.image = image;
        this.cache = cache;
        this.value = value;
        this.byteSize = byteSize;
    }

    @Override
    public kotlin.Unit invoke(GlTexture texture) {
        if (this.image.texture == texture) {
            this.image.texture = null;
        }
        this.cache.evictValue(this.value, TextureType.INSTANCE, this.byteSize);
        return kotlin.Unit.INSTANCE;
    }
}
