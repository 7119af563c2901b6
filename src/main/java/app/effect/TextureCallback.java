/*
 * A callback taking a GlTexture. It clears the image result's texture field and records the value
 * in the result cache under TextureType, with the texture's byte size. G casts its argument to
 * GlTexture and returns Unit, and every variant does the same.
 */
package app.effect;

import app.cache.ResultCache;
import app.render.GlTexture;
import expr.TextureType;
import expr.Value;

public final class TextureCallback extends na.j_2 implements ma.k_2 {
    public final int variant;
    public final ImageValue imageResult;
    public final ResultCache cache;
    public final Value value;

    public TextureCallback(int i, Value value, ResultCache cache, ImageValue imageResult) {
        super(1);
        this.variant = i;
        this.imageResult = imageResult;
        this.cache = cache;
        this.value = value;
    }

    public final Object G(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                onTexture((GlTexture) obj);
                return unit;
            default:
                onTexture((GlTexture) obj);
                return unit;
        }
    }

    public final void onTexture(GlTexture texture) {
        int i = this.variant;
        Value value = this.value;
        ResultCache cache = this.cache;
        ImageValue imageResult = this.imageResult;
        switch (i) {
            case 0:
                n6.b_2.B(texture, "it");
                // The texture field is cleared before storeValue is called, so the image result no
                // longer refers to a texture when the cache records the entry.
                imageResult.texture = null;
                cache.storeValue(value, TextureType.INSTANCE, texture.byteSize());
                return;
            default:
                n6.b_2.B(texture, "it");
                imageResult.texture = null;
                cache.storeValue(value, TextureType.INSTANCE, texture.byteSize());
                return;
        }
    }
}
