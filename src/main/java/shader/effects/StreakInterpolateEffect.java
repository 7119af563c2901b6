/*
 * Registers a GPU effect that replaces a rectangle of the input with vertical gradients between
 * evenly spaced sampled rows. It can also snap the rectangle's top and bottom to nearby brightness
 * edges. createEffect binds streak-interpolate and lists preset expressions that vary the
 * transform, the step count, the size and the texture sensitivity. The shader works in the inverse
 * model-transform frame, where the rectangle spans |u.x| < l and runs in y from ya to yb. Outside
 * the rectangle it returns the source at uv unchanged.
 */
package shader.effects;

import app.effect.GLImageProcedure;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import app.compose.ColumnLayout;
import expr.EffectParameters;
import expr.Environment2;
import billing.Availability;
import ui2.GlobalUtilsKt;

public final class StreakInterpolateEffect extends GLImageProcedure implements EffectMaker {
    public static final StreakInterpolateEffect INSTANCE = new StreakInterpolateEffect();

    public StreakInterpolateEffect() {
        // count is labelled steps and sets how many gradient bands the shader draws between ya and
        // yb. size scales the rectangle's half-width l, together with the source aspect ratio and
        // the transform scale. textureSensitivity, grouped under extra, sets b, the distance the
        // edges may move; when b is 0 the edges stay at -1 and 1.
        super(EffectParameters.imageSources,
            EffectParameters.modelTransformParam.withDefault(GlobalUtilsKt.uniformScaleMatrix(0.1f)).withClipped(true),
            EffectParameters.countParam.withLabel("steps"),
            ColumnLayout.wideRanged(-1E06, 1E06, EffectParameters.sizeParam.withDefault(1.0)),
            EffectParameters.textureSensitivityParam.withGroup("extra")
        );
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.defineValue(this, "streak-interpolate");
        // The adaptive and aurora variants set textureSensitivity to 1, which makes b = 0.2*scale
        // nonzero so the shader searches for edges. The full screen, three steps and lofi variants
        // widen the transform to scale 1 and vary only the number of bands.
        return model.buildExpressionFromList(GlobalUtilsKt.listOfNonNull(
            new Variant("default", "(streak-interpolate source1)", false, true, false, false, 52),
            new Variant("adaptive", "(streak-interpolate source1 :textureSensitivity 1.0)", false, false, false, false, 60),
            new Variant("full screen", "(streak-interpolate source1 :modelTransform (mat3-scale-uniform 1.0))", false, false, false, false, 60),
            new Variant("three steps", "(streak-interpolate source1 :modelTransform (mat3-scale-uniform 1.0) :count 3)", false, false, false, false, 60),
            new Variant("lofi", "(streak-interpolate source1 :modelTransform (mat3-scale-uniform 1.0) :count 50)", false, false, false, false, 60),
            new Variant("column", "(streak-interpolate source1 :modelTransform (mat3 (vec3 1.1 -0.0 0.0) (vec3 0.0 1.1 0.0) (vec3 0.0 0.0 1.0)) :size 0.15 :count 2)", false, false, false, false, 60),
            new Variant("aurora", "(streak-interpolate source1 :modelTransform (mat3 (vec3 0.97567165 0.0 0.0) (vec3 -0.0 0.97567165 0.0) (vec3 0.012873769 -0.92542 1.0)) :textureSensitivity 1.0)", false, false, false, false, 60)
        ));
    }


    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        // Passes handling to the same shared helper that the other effects in this package use.
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public String getShaderSource(Environment2 expr) {
        // When b is nonzero, each edge steps by pixel (2/sourceDim.y times scale) while brightness
        // r+g+b stays on one side of a threshold that starts at 1.5. The threshold drifts by dt on
        // each step, about 1.5 over the full reach |b|, so a search stops at a crossing or after
        // moving |b|. Inside the edges, stride = (yb-ya)/count and u.y is mixed between rows y1
        // and y1+stride. With ya -1, yb 1, count 2 and u.y 0.25, stride is 1, y1 is 0, y2 is 1 and
        // the weight is 0.25.
        return "vec4 streakInterpolate(vec2 uv, vec2 outPos, mat3 modelTransform, vec2 sourceDim, int count, float size, float textureSensitivity) {\n" +
               "    mat3 inverseModelTransform = inverse(modelTransform);\n" +
               "    \n" +
               "    vec2 u = tf(inverseModelTransform, uv);\n" +
               "    float ratio = sourceDim.x/sourceDim.y;\n" +
               "    float scale = length(inverseModelTransform[0].xy);\n" +
               "    float l = size*1.5 * max(1.0, ratio) * scale;\n" +
               "    float b = 0.2 * textureSensitivity * scale;\n" +
               "    float pixel = 2.0/sourceDim.y * scale;\n" +
               "\n" +
               "    if (abs(u.x)<l && abs(u.y)<1.0+abs(b)) {\n" +
               "        float ya = -1.0;\n" +
               "        float yb = 1.0;\n" +
               "        if (b!=0.0) {\n" +
               "            vec2 p = vec2(u.x, ya);\n" +
               "            vec2 ip = (modelTransform * vec3(p, 1.0)).xy;\n" +
               "            vec4 c = __source__(ip);\n" +
               "            float value = (c.r+c.g+c.b);\n" +
               "            float threshold = 1.5;\n" +
               "            float dt = threshold * pixel/b;\n" +
               "            float dir = -sign(b * (value-threshold));\n" +
               "            //p.y  += dir*b;\n" +
               "            while (dir!=0.0 && abs(p.y-ya)<abs(b)) {\n" +
               "                p.y += dir*pixel;\n" +
               "                ip = (modelTransform * vec3(p, 1.0)).xy;\n" +
               "                c = __source__(ip);\n" +
               "                value = (c.r+c.g+c.b);\n" +
               "                float newdir = -sign(b * (value-threshold));\n" +
               "                if (dir!=newdir) dir = 0.0;\n" +
               "                threshold -= dir*dt;\n" +
               "            }\n" +
               "            ya = p.y;\n" +
               "\n" +
               "            p = vec2(u.x, yb);\n" +
               "            ip = (modelTransform * vec3(p, 1.0)).xy;\n" +
               "            c = __source__(ip);\n" +
               "            value = (c.r+c.g+c.b);\n" +
               "            threshold = 1.5;\n" +
               "            dt = threshold * pixel/b;\n" +
               "            dir = sign(b * (value-threshold));\n" +
               "            //p.y  += dir*b;\n" +
               "            while (dir!=0.0 && abs(p.y-yb)<abs(b)) {\n" +
               "                p.y += dir*pixel;\n" +
               "                ip = (modelTransform * vec3(p, 1.0)).xy;\n" +
               "                c = __source__(ip);\n" +
               "                value = (c.r+c.g+c.b);\n" +
               "                float newdir = sign(b * (value-threshold));\n" +
               "                if (dir!=newdir) dir = 0.0;\n" +
               "                threshold += dir*dt;\n" +
               "            }\n" +
               "            yb = p.y;\n" +
               "        }\n" +
               "\n" +
               "//        if (abs(u.y-ya)<pixel*1.7) return vec4(1.0, 0.0, 0.0, 1.0);\n" +
               "\n" +
               "        if (u.y>=ya && u.y<=yb) {\n" +
               "            float stride = (yb-ya)/float(count); \n" +
               "            float y = u.y-ya;//+1.0;\n" +
               "            float y1 = floor(y/stride)*stride + ya;//-1.0;\n" +
               "            float y2 = y1+stride;\n" +
               "            vec2 p1 = (modelTransform * vec3(u.x, y1, 1.0)).xy;\n" +
               "            vec2 p2 = (modelTransform * vec3(u.x, y2, 1.0)).xy;\n" +
               "\n" +
               "            return mix(__source__(p1), __source__(p2), (u.y-y1)/stride);\n" +
               "        }\n" +
               "    }\n" +
               "    return __source__(uv);\n" +
               "\n" +
               "}            ";
    }

    @Override
    public String getName2() {
        // The display name comes from the class name through the shared helper.
        return ComposeHelpersKt.getClassName(this);
    }
}
