/*
 * Pairs a GL texture with the evaluation result it was rendered from, as a value whose equality
 * depends on both parts.
 */
package app.effects2;

import app.render.GlTexture;
import intrinsics.Intrinsics;
import plot.geometry.EvalResult;

public final class TextureAndFrame {
    public final EvalResult frame;
    /**
     * May be null: equals treats two null textures as equal, and hashCode counts null as 0.
     */
    public final GlTexture texture;

    public TextureAndFrame(GlTexture texture, EvalResult evalResult) {
        // Only the frame is required to be non-null.
        Intrinsics.checkNotNullParameter(evalResult, "frame");
        this.texture = texture;
        this.frame = evalResult;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextureAndFrame)) {
            return false;
        }
        TextureAndFrame textureAndFrame = (TextureAndFrame) obj;
        if (!Intrinsics.areEqual(this.texture, textureAndFrame.texture) || !Intrinsics.areEqual(this.frame, textureAndFrame.frame)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.frame.hashCode() + ((this.texture == null ? 0 : this.texture.hashCode()) * 31);
    }

    public final String toString() {
        return "TextureAndFrame(texture=" + this.texture + ", frame=" + this.frame + ")";
    }
}
