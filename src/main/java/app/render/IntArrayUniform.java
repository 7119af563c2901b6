/*
 * Declares and uploads a GLSL int array uniform, optionally with a companion int that holds its
 * length. buildSource writes the declarations under scoped names, and bind looks the uniforms up
 * by name through the UniformLocator and sends the values.
 */
package app.render;

import android.opengl.GLES20;

public final class IntArrayUniform extends ShaderStage
{
    public final int[] values;
    public final Integer arraySize;
    public final Boolean sizeUniform;

    public IntArrayUniform(final String name, final int[] values, final Integer arraySize, final Boolean sizeUniform) {
        super(name);
        n6.b_2.B(name, "name");
        this.values = values;
        this.arraySize = arraySize;
        this.sizeUniform = sizeUniform;
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        final StringBuilder sb = new StringBuilder();
        String s;
        // Without an explicit arraySize the declared length defaults to 64, e.g. "uniform int
        // x[64];". bind still uploads values.length elements, whatever length was declared.
        if (this.arraySize == null) {
            s = "64";
        }
        else {
            s = String.valueOf(this.arraySize.intValue());
        }
        sb.append("uniform int ").append(nameScope.scopedName(this.name)).append('[').append(s).append("];");
        // sizeUniform may be null, and only an exact true adds the <name>_size declaration. bind
        // tests the same condition, so the declaration and the upload stay paired.
        if (n6.b_2.u((Object)this.sizeUniform, (Object)true)) {
            sb.append("uniform int " + nameScope.scopedName(this.name + "_size") + ";");
        }
        return sb.toString();
    }

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final int locate = uniformRegistry.locate(this.name);
        final int[] values = this.values;
        GLES20.glUniform1iv(locate, values.length, values, 0);
        if (n6.b_2.u((Object)this.sizeUniform, (Object)true)) {
            final int locate2 = uniformRegistry.locate(this.name + "_size");
            // The size uniform receives the actual values.length, not arraySize.
            GLES20.glUniform1i(locate2, values.length);
        }
    }
}
