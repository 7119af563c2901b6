/*
 * A vec2 uniform: buildSource declares "uniform vec2" under the scoped name, and bind uploads the
 * first two values with glUniform2f.
 */
package app.render;

import android.opengl.GLES20;

import linalg.Vector2;

public final class UniformVec2 extends ShaderStage {
    public final float[] values;

    public UniformVec2(String name, Vector2 v) {
        // This constructor copies x and y into a new array; the array constructor keeps the
        // caller's array, so later changes to it show at the next bind.
        this(name, new float[]{v.x, v.y});
    }

    public UniformVec2(String name, float[] values) {
        super(name);
        n6.b_2.B(name, "name");
        this.values = values;
    }

    @Override
    public final String buildSource(NameScope nameGenerator) {
        n6.b_2.B(nameGenerator, "nameGenerator");
        return "uniform vec2 " + nameGenerator.scopedName(this.name) + ";";
    }

    @Override
    public final void bind(RenderState program, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(program, "program");
        int location = uniformLocator.locate(this.name);
        float[] values = this.values;
        // values needs at least two elements; any further ones are ignored.
        GLES20.glUniform2f(location, values[0], values[1]);
    }
}
