/*
 * Declares a vec2 uniform array named params, plus an optional int params_size uniform, and on
 * bind uploads the stored floats as pairs along with their pair count.
 */
package app.render;

import android.opengl.GLES20;

public final class Vec2ArrayUniform extends ShaderStage {

    public final Integer arrayLength;
    public final float[] values;
    public final int vectorCount;
    public final Boolean withSizeUniform;

    public Vec2ArrayUniform(float[] fArr, Integer num, Boolean bool) {
        super("params");
        this.values = fArr;
        this.arrayLength = num;
        this.withSizeUniform = bool;
        // Pairs are counted by integer division, so a trailing odd float is never uploaded; 7
        // floats give 3 vectors.
        this.vectorCount = fArr.length / 2;
    }

    @Override // app.render.ShaderStage
    public final String buildSource(NameScope nameScope) {
        n6.b_2.B(nameScope, "nameGenerator");
        StringBuilder sb = new StringBuilder();
        String str = this.name;
        Integer num = this.arrayLength;
        // Array length falls back to 64 entries when none is given
        sb.append("uniform vec2 " + nameScope.scopedName(str) + '[' + (num != null ? num.intValue() : 64) + "];");
        // A null flag counts as false, since only Boolean.TRUE matches.
        if (n6.b_2.u(this.withSizeUniform, Boolean.TRUE)) {
            sb.append("uniform int " + nameScope.scopedName(str + "_size") + ";");
        }
        String string = sb.toString();
        n6.b_2.A(string, "StringBuilder().apply(builderAction).toString()");
        return string;
    }

    @Override // app.render.ShaderStage
    public final void bind(RenderState renderState, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(renderState, "program");
        String str = this.name;
        int iLocate = uniformLocator.locate(str);
        int i = this.vectorCount;
        // The upload count comes from values, so it does not depend on the declared array length.
        GLES20.glUniform2fv(iLocate, i, this.values, 0);
        if (n6.b_2.u(this.withSizeUniform, Boolean.TRUE)) {
            // The size uniform receives the vector count; 10 floats give 5.
            GLES20.glUniform1i(uniformLocator.locate(str + "_size"), i);
        }
    }
}
