/*
 * Declares a GLSL mat4 uniform, plus a second <name>Inv uniform when an inverse array is present,
 * and uploads both when bind runs.
 */
package app.render;

import android.opengl.GLES20;

import app.colorpicker.CoroutineScopes;
import linalg.Mat4;

public final class Mat4Uniform extends ShaderStage
{
    public final float[] matrix;
    public final float[] inverse;

    public Mat4Uniform(final String name, final Mat4 mat4) {
        super(name);
        final float[] inverse = null;
        n6.b_2.B(name, "name");
        n6.b_2.B(mat4, "v");
        // The Mat4 is copied before it is flattened. glUniformMatrix4fv later reads these sixteen
        // floats column by column, since transpose is false.
        this.matrix = CoroutineScopes.copyMat4(mat4).toFloatArray();
        this.inverse = inverse;
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        final StringBuilder sb = new StringBuilder();
        sb.append("uniform mat4 " + nameScope.scopedName(this.name) + ";");
        // buildSource and bind test the same inverse field, so an <name>Inv declaration and its
        // upload always occur together.
        if (this.inverse != null) {
            sb.append("uniform mat4 " + nameScope.scopedName(this.name + "Inv") + ";");
        }
        return sb.toString();
    }

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final int locate = uniformRegistry.locate(this.name);
        GLES20.glUniformMatrix4fv(locate, 1, false, this.matrix, 0);
        final float[] inverse = this.inverse;
        if (inverse != null) {
            final int locate2 = uniformRegistry.locate(this.name + "Inv");
            GLES20.glUniformMatrix4fv(locate2, 1, false, inverse, 0);
        }
    }
}
