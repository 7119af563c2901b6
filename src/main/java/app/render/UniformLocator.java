/*
 * Finds uniform locations in one GL program, adding the prefix through
 * ShaderBuilder.prefixedUniformName, so callers pass the unscoped name.
 */
package app.render;

import android.opengl.GLES20;

import app.effect.ShaderBuilder;

public final class UniformLocator {
    public final int $program;
    public final ShaderBuilder shaderLib;
    public final String prefix;

    public UniformLocator(int program, ShaderBuilder shaderBuilder, String prefix) {
        this.$program = program;
        this.shaderLib = shaderBuilder;
        this.prefix = prefix;
    }

    public final int locate(String name) {
        n6.b_2.B(name, "name");
        String scopedName = ShaderBuilder.prefixedUniformName(name, this.prefix);
        // A name that is not an active uniform yields -1, and GL silently ignores uploads to
        // location -1.
        return GLES20.glGetUniformLocation(this.$program, scopedName);
    }
}
