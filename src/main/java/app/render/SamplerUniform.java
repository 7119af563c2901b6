package app.render;

import android.opengl.GLES20;

/**
 * A sampler2D uniform: the texture of input number index with its filters and wrap modes. Binding
 * puts the texture on the next free texture unit of the program being set up and points the
 * uniform at that unit.
 */
public final class SamplerUniform extends ShaderStage {
    public final int index;
    public final GlTexture texture;
    public final int minFilter;
    public final int magFilter;
    public final int wrapS;
    public final int wrapT;

    public SamplerUniform(String name, int index, GlTexture texture, int minFilter, int magFilter, int wrapS, int wrapT) {
        super(name);
        this.index = index;
        this.texture = texture;
        this.minFilter = minFilter;
        this.magFilter = magFilter;
        this.wrapS = wrapS;
        this.wrapT = wrapT;
    }

    @Override
    public final String buildSource(NameScope nameScope) {
        return "uniform sampler2D " + nameScope.scopedName(this.name) + ";";
    }

    @Override
    public final void bind(RenderState state, TextureManager textureManager, UniformLocator locator) {
        int unit = state.bindings.size();
        state.bindings.add(this.texture);
        textureManager.bind(this.texture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.texture.id);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, this.minFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, this.magFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, this.wrapS);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, this.wrapT);
        GLES20.glUniform1i(locator.locate(this.name), unit);
    }

    @Override
    public final String toString() {
        return "texture " + this.texture + " at " + this.index;
    }
}
