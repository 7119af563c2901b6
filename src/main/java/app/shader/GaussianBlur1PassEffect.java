/*
 * A cached GPU blur with one image source and a blur radius. Its shader's blur function averages
 * texture samples on a grid around uv, each weighted by gaussian in x times gaussian in y. As the
 * weights fall, samples are spaced farther apart and read from coarser mip levels.
 */
package app.shader;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import expr.EffectParameters;
import expr.Environment2;

public final class GaussianBlur1PassEffect extends GLImageProcedure {

    public static final GaussianBlur1PassEffect INSTANCE;

    public GaussianBlur1PassEffect() {
        // ColumnLayout.range is given the bounds 0.0 and 0.1 for the blur radius parameter.
        super(EffectParameters.imageSources, ColumnLayout.range(0.0, 0.1, EffectParameters.blurRadiusParam));
    }

    @Override
    public final String cacheKey() {
        return "GaussianBlur1Pass";
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // pixel is one texel when the texture height spans 2.0 units: 2/256 = 0.0078125 for a
        // 256-high texture, so radius 0.1 covers about 12.8 texels. On the dy = 0 row the ±dy
        // samples coincide, so gy is fixed at 0.5 to keep that row from counting twice. After each
        // sample the step becomes pixel/g and the lod becomes log(1/g), so lower weights mean
        // wider steps and blurrier levels. div sums every weight, starting at 1 for the centre
        // sample.
        return "vec4 blur(vec2 uv, vec2 outPos, float radius) {\n" +
                "    float pixel = 2.0 / u_Tex0Dim.y;\n" +
                "    int n = int(ceil(radius / pixel))+1;\n" +
                "    vec4 total = texture(u_Source, proj0(uv));\n" +
                "    float div = 1.0;\n" +
                "    float dy = 0.0;\n" +
                "    float dx = pixel;\n" +
                "    float stepX = pixel;\n" +
                "    float stepY = pixel;\n" +
                "    float lodX = 0.0;\n" +
                "    float lodY = 0.0;\n" +
                "    float maxDy = 0.0;\n" +
                "    float gyInv = 1.0;\n" +
                "    while(dy<radius) {\n" +
                "        float gy = dy==0.0 ? 0.5 : gaussian(dy/radius);\n" +
                "        dx = pixel;\n" +
                "        lodX = 0.0;\n" +
                "        float gxInv = 1.0;\n" +
                "        while (dx<radius) {\n" +
                "            vec2 u11 = uv+vec2(-dx, -dy);\n" +
                "            vec2 u21 = uv+vec2(dx, -dy);\n" +
                "            vec2 u12 = uv+vec2(-dx, dy);\n" +
                "            vec2 u22 = uv+vec2(dx, dy);\n" +
                "            float gx = gaussian(dx/radius);\n" +
                "            float k = gy*gx;\n" +
                "            float lod = max(lodX, lodY);\n" +
                "            total += k*(texture(u_Source, proj0(u11), lod) + texture(u_Source, proj0(u21), lod) \n" +
                "                        + texture(u_Source, proj0(u12), lod) + texture(u_Source, proj0(u22), lod));\n" +
                "            div += 4.0*k;\n" +
                "            gxInv = 1.0/gx;\n" +
                "            stepX = pixel*gxInv;\n" +
                "            lodX = log(gxInv);\n" +
                "            dx+=stepX;\n" +
                "        }\n" +
                "        if (dy!=0.0) {\n" +
                "            gyInv = 1.0/gy;\n" +
                "            stepY = pixel*gyInv;   \n" +
                "            lodY = log(gyInv);\n" +
                "        }\n" +
                "        dy+=stepY;\n" +
                "    }\n" +
                "    return total/div;\n" +
                "}";
    }

    @Override
    public final int getMaxTextureSize() {
        return 256;
    }

    static {
        GaussianBlur1PassEffect effect = new GaussianBlur1PassEffect();
        INSTANCE = effect;
    }
}
