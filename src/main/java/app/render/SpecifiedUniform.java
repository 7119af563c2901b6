/*
 * Pairs an inner uniform with an int flag named <name>_specified. The source declares the flag
 * followed by the inner declaration. bind always sets the flag to 1 or 0 but binds the inner
 * uniform only when the flag is 1.
 */
package app.render;

import android.opengl.GLES20;

public final class SpecifiedUniform extends ShaderStage
{
    public final boolean       specified;

    public SpecifiedUniform(final String name, final boolean specified, final UniformFloat inner) {
        super(name);
        n6.b_2.B(name, "name");
        this.specified = specified;
        this.inner = inner;
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        return "uniform int " + nameScope.scopedName(this.name + "_specified") + ";\n" + this.inner.buildSource(nameScope);
    }

    public final ShaderStage inner;

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final int locate = uniformRegistry.locate(this.name + "_specified");
        final int b = this.specified ? 1 : 0;
        GLES20.glUniform1i(locate, b);
        // When the flag is 0, the inner uniform keeps whatever value the program last held, so
        // shaders should read it only when the flag is 1.
        if (b != 0) {
            this.inner.bind(renderState, textureManager, uniformRegistry);
        }
    }
}
