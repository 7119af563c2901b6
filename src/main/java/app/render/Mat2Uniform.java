package app.render;

import android.opengl.GLES20;

import app.colorpicker.CoroutineScopes;
import linalg.Mat2;

public final class Mat2Uniform extends ShaderStage
{
    public final float[] matrix;

    public Mat2Uniform(final String name, final Mat2 mat2) {
        super(name);
        n6.b_2.B(name, "name");
        n6.b_2.B(mat2, "v");
        final Mat2 copyMat2 = CoroutineScopes.copyMat2(mat2);
        // The copy is flattened as col0.x, col0.y, col1.x, col1.y. With transpose false,
        // glUniformMatrix2fv reads the first two floats as the first column.
        this.matrix = new float[] { copyMat2.col0.x, copyMat2.col0.y, copyMat2.col1.x, copyMat2.col1.y };
    }

    public final String buildSource(final NameScope nameScope) {
        n6.b_2.B(nameScope, "nameScope");
        return "uniform mat2 " + nameScope.scopedName(this.name) + ";";
    }

    public final void bind(final RenderState renderState, final TextureManager textureManager, final UniformLocator uniformRegistry) {
        n6.b_2.B(renderState, "program");
        final int locate = uniformRegistry.locate(this.name);
        GLES20.glUniformMatrix2fv(locate, 1, false, this.matrix, 0);
    }
}
