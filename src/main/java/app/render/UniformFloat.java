/*
 * A float uniform: buildSource declares it under the scoped name, and bind uploads the value with
 * glUniform1f at the location UniformLocator finds for the unscoped name, adding the same prefix.
 */
package app.render;

import android.opengl.GLES20;

public final class UniformFloat extends ShaderStage {
    public final Number value;

    public UniformFloat(String name, Number value) {
        super(name);
        n6.b_2.B(name, "name");
        n6.b_2.B(value, "value");
        this.value = value;
    }

    @Override
    public final String buildSource(NameScope nameGenerator) {
        n6.b_2.B(nameGenerator, "nameGenerator");
        return "uniform float " + nameGenerator.scopedName(this.name) + ";";
    }

    @Override
    public final void bind(RenderState program, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(program, "program");
        // glUniform1f acts on the program currently in use, and floatValue narrows a Double value
        // to float.
        GLES20.glUniform1f(uniformLocator.locate(this.name), this.value.floatValue());
    }

    @Override
    public final String toString() {
        return this.value.toString();
    }
}
