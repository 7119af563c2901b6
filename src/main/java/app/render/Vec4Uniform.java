package app.render;

import android.opengl.GLES20;
import linalg.FloatRect;

/**
 * Binds a single vec4 uniform from a FloatRect, its x, y, z and w (a colour's r, g, b and a).
 */
public final class Vec4Uniform extends ShaderStage {
    public final float[] values;

    public Vec4Uniform(String str, FloatRect floatRect) {
        super(str);
        n6.b_2.B(str, "name");
        n6.b_2.B(floatRect, "v");
        // The rectangle edges are copied now, so later changes to floatRect are not seen at bind
        // time.
        this.values = new float[]{floatRect.x, floatRect.y, floatRect.z, floatRect.w};
    }

    @Override // app.render.ShaderStage
    public final String buildSource(NameScope nameScope) {
        n6.b_2.B(nameScope, "nameGenerator");
        return "uniform vec4 " + nameScope.scopedName(this.name) + ";";
    }

    @Override // app.render.ShaderStage
    public final void bind(RenderState renderState, TextureManager textureManager, UniformLocator uniformLocator) {
        n6.b_2.B(renderState, "program");
        int iLocate = uniformLocator.locate(this.name);
        float[] fArr = this.values;
        GLES20.glUniform4f(iLocate, fArr[0], fArr[1], fArr[2], fArr[3]);
    }
}
