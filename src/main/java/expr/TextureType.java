/*
 * Singleton modality named "Texture"; INSTANCE and instance are the same object.
 */
package expr;

public final class TextureType extends NamedModality {
    public static final TextureType INSTANCE = new TextureType();
    public static final TextureType instance = INSTANCE;

    public TextureType() {
        super("Texture");
    }
}
