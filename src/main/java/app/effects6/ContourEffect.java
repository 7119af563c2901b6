/*
 * Draws GPU contour lines where an image's rounded brightness level changes between neighbouring
 * pixels, with a stroke width set by thickness. For each output pixel, the shader scans a square
 * of offsets, keeps those that fall inside a disc of the stroke radius, and tests whether each
 * kept sample lies on a level boundary. The highest distance-based coverage among the boundary
 * samples sets how much stroke colour replaces the background colour. createEffect registers the
 * effect and offers four preset variants that differ only in count and colours.
 */
package app.effects6;

import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.imagefx.ui.UiUtilsKt;
import billing.Availability;
import app.ui2.ComposeHelpersKt;
import expr.EffectParameters;
import expr.Environment2;
import app.compose.ColumnLayout;

import java.util.List;

public final class ContourEffect extends GLImageProcedure implements EffectMaker {
    public static final ContourEffect INSTANCE = new ContourEffect();

    public ContourEffect() {
        // Count is limited to 0..256 with a default of 10. Thickness is limited to 0..0.25 with a
        // default of 0.1. Background and stroke colours default to the shared background and
        // foreground shapes.
        super(EffectParameters.imageSources,
                ColumnLayout.bounded(0.0, 256.0, EffectParameters.countParam).withDefault(Double.valueOf(10.0)),
                EffectParameters.colorBackgroundParam.withDefault(DefaultShape.BACKGROUND),
                EffectParameters.colorStrokeParam.withDefault(DefaultShape.FOREGROUND),
                ColumnLayout.bounded(0.0, 0.25, EffectParameters.thicknessParam.withDefault(Double.valueOf(0.1))),
                EffectParameters.smoothenParam);
    }

    @Override
    public String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public void applyEffect(Effect effect, EffectModel model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public Effect createEffect(EffectModel model) {
        model.attach(this, "contour-raw");
        new EffectCallbacks(8, this).registerEffect(model.lispEnv);
        // The presets override only count, colorBkg and colorStroke through keyword arguments. The
        // two line presets set count to 30 and give the background an alpha of 0.
        return model.fromVariants(UiUtilsKt.listOfNonNull(new Variant[]{
                new Variant("black on white", "(contour source1)", false, true, false, false, 52),
                new Variant("white on black", "(contour source1 :colorBkg (rgba 0.0 0.0 0.0 1.0) :colorStroke (rgba 1.0 1.0 1.0 1.0))", false, false, false, false, 60),
                new Variant("white lines", "(contour source1 :count 30 :colorBkg (rgba 0.0 0.0 0.0 0.0) :colorStroke (rgba 1.0 1.0 1.0 1.0)))", false, false, false, false, 60),
                new Variant("black lines", "(contour source1 :count 30 :colorBkg (rgba 1.0 1.0 1.0 0.0) :colorStroke (rgba 0.0 0.0 0.0 1.0)))", false, false, false, false, 60)
        }));
    }

    @Override
    public boolean isLocked() {
        return true;
    }

    @Override
    public List<String> getExtraInputs() {
        // Same rounding as in the band-map effect: with count 10, the brightness average is scaled
        // to 0..9 and rounded, so nearby shades fall into the same level and a contour appears
        // only where the level steps.
        return UiUtilsKt.singletonListOf("float sampleCol(vec4 color, float count) {\n" +
                "    return floor((color.r + color.g + color.b)*(count-1.0)/3.0 + 0.5);\n" +
                "}        ");
    }

    @Override
    public String getShaderSource(Environment2 environment2) {
        // Pixel is 2/sourceDim.y, and fRadius converts thickness*0.01 into pixels. For example,
        // with a height of 1000, pixel is 0.002, and thickness 0.1 gives fRadius 0.5 and radius
        // floor(1.0) = 1, so the loops scan a 3x3 block. An offset counts if it is the centre or
        // if its shrunk distance (abs(delta)-0.25) squared is below r2. With fRadius 0.5, the
        // offset (1,0) gives 0.625, which is not below 0.25, so only the centre is tested. A
        // sample is on a contour when its level differs from any of the four neighbours one step
        // away. Coverage comes from smoothstep over the squared distance, and the maximum is kept
        // across samples.
        return "        vec4 contour(vec2 uv, vec2 outPos, vec2 sourceDim, int count, vec4 colorBkg, vec4 colorStroke, float thickness) {\n" +
                "            float pixel = 2.0 / sourceDim.y;\n" +
                "            vec2 p = vec2(pixel, 0.0);\n" +
                "        \n" +
                "            float sum = 0.0;\n" +
                "            float max = 0.0;\n" +
                "            float fRadius = thickness*0.01 / pixel;\n" +
                "            float r2 = fRadius*fRadius;\n" +
                "            int radius = int(floor(0.5 + fRadius));\n" +
                "            float fcount = float(count);\n" +
                "            \n" +
                "            float maxCoverage = 0.0;\n" +
                "            \n" +
                "            for(int j=-radius; j<=radius; ++j) {\n" +
                "                for(int i=-radius; i<=radius; ++i) {\n" +
                "                    vec2 delta = vec2(float(i), float(j));\n" +
                "                    vec2 minDelta = abs(delta) - 0.25;\n" +
                "                    if ((i==0 && j==0) || (dot(minDelta, minDelta)<r2)) {\n" +
                "//                        float coverage = 0.2;\n" +
                "//                        vec2 deltaTmp = minDelta + vec2(0.25, 0.25); if (dot(deltaTmp, deltaTmp)<r2) coverage += 0.2;\n" +
                "//                        deltaTmp = minDelta + vec2(0.5, 0.0); if (dot(deltaTmp, deltaTmp)<r2) coverage += 0.2;\n" +
                "//                        deltaTmp = minDelta + vec2(0.0, 0.5); if (dot(deltaTmp, deltaTmp)<r2) coverage += 0.2;\n" +
                "//                        deltaTmp = minDelta + vec2(0.5, 0.5); if (dot(deltaTmp, deltaTmp)<r2) coverage += 0.2;\n" +
                "                        float coverage = smoothstep((fRadius+0.75)*(fRadius+0.75), (fRadius-0.75)*(fRadius-0.75), dot(delta, delta));\n" +
                "                        \n" +
                "                        vec2 pos = uv + delta*vec2(pixel, pixel);\n" +
                "                        float s0 = sampleCol(__source__(pos+p.xy), fcount);\n" +
                "                        float s1 = sampleCol(__source__(pos-p.xy), fcount);\n" +
                "                        float s2 = sampleCol(__source__(pos+p.yx), fcount);\n" +
                "                        float s3 = sampleCol(__source__(pos-p.yx), fcount);\n" +
                "                        float s = sampleCol(__source__(pos), fcount);\n" +
                "                        \n" +
                "                        bool onContour = s!=s0 || s!=s1 || s!=s2 || s!=s3;\n" +
                "                        if (onContour && maxCoverage<coverage) maxCoverage = coverage;\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "        \n" +
                "            vec4 color = mixColors(colorBkg, colorStroke, maxCoverage);\n" +
                "            vec4 bkgColor = __source__(uv);\n" +
                "        \n" +
                "            return mergeColor(bkgColor, color);\n" +
                "        }            ";
    }
}
