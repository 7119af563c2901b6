/*
 * Declares a GLSL mat3 uniform and uploads a nine-float matrix for it. The Mat3 constructor copies
 * and flattens the matrix before delegating, while the array constructor keeps the given array
 * reference.
 */
package app.render;

import android.opengl.GLES20;

import app.colorpicker.CoroutineScopes;
import linalg.Mat3;

public final class Mat3Uniform extends ShaderStage
{
    public final float[] matrix;

    public Mat3Uniform(final String s, final Mat3 mat3) {
        this(s, CoroutineScopes.copyMat3(mat3).toFloatArray());
    }

    public Mat3Uniform(final String name, final float[] matrix) {
        super(name);
        n6.b_2.B(name, "name");
        this.matrix = matrix;
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        return "uniform mat3 " + nameScope.scopedName(this.name) + ";";
    }

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final int locate = uniformRegistry.locate(this.name);
        // Transpose is false, so the array must already be in the column-major order that
        // glUniformMatrix3fv reads.
        GLES20.glUniformMatrix3fv(locate, 1, false, this.matrix, 0);
    }
}
