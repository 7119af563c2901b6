/*
 * Declares a GLSL int uniform under a name scoped by NameScope and, when bound, uploads the held
 * number to the location found for the raw name.
 */
package app.render;

import android.opengl.GLES20;

public final class IntUniform extends ShaderStage {
    public final Number value;

    public IntUniform(String str, Number number) {
        super(str);
        n6.b_2.B(str, "name");
        n6.b_2.B(number, "value");
        this.value = number;
    }

    @Override // app.render.ShaderStage
    public final String buildSource(NameScope nameScope) {
        n6.b_2.B(nameScope, "nameGenerator");
        return "uniform int " + nameScope.scopedName(this.name) + ";";
    }

    @Override // app.render.ShaderStage
    public final void bind(RenderState renderState, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(renderState, "program");
        // intValue narrows the stored Number, so 2.9 uploads as 2 and a long outside int range
        // wraps.
        GLES20.glUniform1i(uniformLocator.locate(this.name), this.value.intValue());
    }

    public final String toString() {
        return this.value.toString();
    }
}
