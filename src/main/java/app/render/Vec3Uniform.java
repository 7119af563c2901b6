/*
 * Declares a vec3 uniform under a scoped name and uploads the three stored components on each
 * bind.
 */
package app.render;

import android.opengl.GLES20;
import linalg.Vec3;

public final class Vec3Uniform extends ShaderStage {
    public final float[] values;

    public Vec3Uniform(String str, Vec3 vec3) {
        super(str);
        n6.b_2.B(str, "name");
        n6.b_2.B(vec3, "v");
        // The components are read once here, so bind sends these values even if the source vector
        // changes later.
        this.values = new float[]{vec3.x, vec3.y, vec3.z};
    }

    @Override // app.render.ShaderStage
    public final String buildSource(NameScope nameScope) {
        n6.b_2.B(nameScope, "nameGenerator");
        return "uniform vec3 " + nameScope.scopedName(this.name) + ";";
    }

    @Override // app.render.ShaderStage
    public final void bind(RenderState renderState, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(renderState, "program");
        int iLocate = uniformLocator.locate(this.name);
        float[] fArr = this.values;
        GLES20.glUniform3f(iLocate, fArr[0], fArr[1], fArr[2]);
    }
}
