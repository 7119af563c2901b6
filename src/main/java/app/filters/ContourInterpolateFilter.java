/*
 * Defines a GPU image effect that recolours each pixel from a run of neighbours. For each output
 * pixel the shader starts at the pixel's source position and steps one transformed pixel at a time
 * in both directions, for as long as the quantized grey level stays in the same band. It then
 * recolours the pixel by interpolating across that run. The constructor declares the parameters,
 * createEffect registers the effect under its code name, and computeOutputFrame sizes the output
 * viewport. getShaderSource and getExtraInputs together supply the GLSL that the procedure runs.
 */
package app.filters;

import app.effect.GLImageProcedure;
import app.effect.ImageView;

import data.Flow;

import collections.MapUtils;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

import billing.Availability;

import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Effect;
import app.effects2.ProxyEffect;

import app.compose.ColumnLayout;

import expr.Environment2;
import expr.EvalContext;
import expr.EffectParameters;
import expr.EvalException;

import runtime.Intrinsics;

import app.ui2.ComposeHelpersKt;

import app.imagefx.ui.UiUtilsKt;

import linalg.Vector2;

import java.util.ArrayList;
import java.util.List;

public final class ContourInterpolateFilter extends GLImageProcedure implements EffectMaker {
    /**
     * Shared instance, built once in the static block when the class is initialized.
     */
    public static final ContourInterpolateFilter INSTANCE;

    static {
        ContourInterpolateFilter filter = new ContourInterpolateFilter();
        INSTANCE = filter;
    }

    public ContourInterpolateFilter() {
        // Parameters in order: the mapped image source; the mode, where 0 is labelled min-max and
        // 1 is labelled edge, with default 0; the divisions count, limited to 1..255 with default
        // 2; and the model transform that sets the walk direction in the shader.
        super(
                new Object[]{EffectParameters.imageSourceMapped, EffectParameters.modeParam.withExtras(MapUtils.mapOf(new Flow[] {new Flow(0, "min-max"), new Flow(1, "edge")})).withValueOf(0), ColumnLayout.range(((double)1), ((double)0xFF), EffectParameters.countCount.withSeed("divisions")).withValueOf(2), EffectParameters.modelTransformParam}
        );
    }

    @Override
    public Effect createEffect(EffectModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        // Binds this procedure to the name contour-interpolate so that the code expression on the
        // next line, which applies it to source1, can resolve it.
        model.defineValue(this, "contour-interpolate");
        return model.createCodeEffect("(contour-interpolate source1)");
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
    public boolean isLocked() {
        return true;
    }

    @Override
    public List getExtraInputs() {
        // GLSL helpers for the shader. sampleVal maps a grey sum in 0..3 to a band as
        // floor(val*(count-1)/3 + 0.5), so with count 2 a sum of 1.4 gives floor(0.967)=0 and 1.6
        // gives floor(1.033)=1. sampleCol does the same starting from a colour. inside keeps a
        // position within |x|<=X and |y|<=Y.
        return UiUtilsKt.listOfNonNull(new String[]{"float sampleCol(vec4 color, int count) {\n    return floor((color.r + color.g + color.b)*(float(count)-1.0)/3.0 + 0.5);\n}", "float sampleVal(float val, int count) {\n    return floor(val*(float(count)-1.0)/3.0 + 0.5);\n}", "bool inside(vec2 pos, float X, float Y) {\n    return abs(pos.y)<=Y && abs(pos.x)<=X;\n}"});
    }

    @Override
    public EvalResult computeOutputFrame(ArrayList list, Double extra, int count, Environment2 environment, EvalContext evalContext) throws EvalException {
        Intrinsics.checkNotNullParameter(evalContext, "evalContext");
        // Only the first input is read, and it must be a non-null ImageView, or the check or the
        // cast throws.
        Object source = list.get(0);
        Intrinsics.checkNotNull(source);
        Bounds2D bounds = ((ImageView)source).image.frame.bounds;
        float blend = environment.getFloat("blend", 0.0f);
        // Blend comes from the environment with default 0 and is scaled by the source area, capped
        // at 1. With blend 0 the ratio below reduces to the area itself: area 4 gives
        // (8-0)/(2-0)=4. With area 4 and blend 0.5, blendArea is 0.5 and the ratio is 7.5/1.5=5.
        double blendArea = Math.min(bounds.getArea(), 1D) * blend;
        // That ratio and the count are passed to n6.b_2.Z, and its result becomes the viewport
        // width and height.
        Vector2 vector = n6.b_2.Z((bounds.getArea() * 2 - blendArea) / (2 - blendArea), count).toSize();
        return EvalContext.createViewport(vector.x, vector.y);
    }

    @Override
    public String getShaderSource(Environment2 environment) {
        // y spans -1..1 and x spans -X..X, so one pixel is 2/height. The step d is the x axis
        // mapped through the transform's 2x2 part, then normalized and rescaled to one pixel. Mode
        // 0 walks both ways while the band matches and the point stays inside, tracking the
        // lightest and darkest colours by rgb sum. It then mixes from darkest to lightest by the
        // pixel's projected fraction along pos1 to pos2. Any other mode mixes the two end colours
        // instead. A run of zero length returns the source colour, which avoids dividing by zero.
        return "        vec4 contourInterpolate(vec2 pos, vec2 outPos, vec2 sourceDim, int mode, int count, mat3 modelTransform) {\n            float pixel = 2.0 / sourceDim.y;\n            float X = sourceDim.x / sourceDim.y;//sourceDim.x>sourceDim.y ? 1.0 : sourceDim.x / sourceDim.y;\n            float Y = 1.0;//sourceDim.x>sourceDim.y ? sourceDim.y / sourceDim.x : 1.0;\n            \n            vec2 p = vec2(pixel, 0.0);\n            vec2 d = pixel*normalize(mat2(modelTransform) * p);\n//            vec2 d = mat2(modelTransform) * p;\n\n            vec4 col = __source__(pos);\n//            float s = sampleCol(col, count);\n            float gPos = col.r + col.g + col.b;\n            float gLightest = gPos;\n            float gDarkest = gPos;\n            float s = sampleVal(gPos, count);\n            \n            if (mode==0) {\n                vec4 lightest = col;\n                vec4 darkest = col;\n                bool advance = false;\n                vec2 pos1 = pos;\n                vec2 pos2 = pos;\n\n                do {\n                    vec2 next = pos1+d;\n                    vec4 cNext = __source__(next);\n                    float gNext = cNext.r + cNext.g + cNext.b;\n                    float sNext = sampleVal(gNext, count);\n                    advance = sNext==s && inside(next, X, Y);\n                    if (advance) {\n                        pos1 = next;\n                        if (gNext>gLightest) { lightest = cNext; gLightest = gNext; }\n                        if (gNext<gDarkest) { darkest = cNext; gDarkest = gNext; }\n                    }\n                } while (advance);\n\n                do {\n                    vec2 next = pos2-d;\n                    vec4 cNext = __source__(next);\n                    float gNext = cNext.r + cNext.g + cNext.b;\n                    float sNext = sampleVal(gNext, count);\n                    advance = sNext==s && inside(next, X, Y);\n                    if (advance) {\n                        pos2 = next;\n                        if (gNext>gLightest) { lightest = cNext; gLightest = gNext; }\n                        if (gNext<gDarkest) { darkest = cNext; gDarkest = gNext; }\n                    }\n                } while (advance);\n\n                vec2 dd = pos2-pos1;\n                float len = length(dd);\n                if (len==0.0) return col;\n\n                vec4 outCol = mix(darkest, lightest, dot((pos-pos1)/len, (pos2-pos1)/len));\n\n                return outCol;                \n            }\n            else /*if (mode==1)*/ {\n                vec2 pos1 = pos;\n                while (sampleCol(__source__(pos1+d), count)==s && inside(pos1+d, X, Y)) {\n                    pos1 += d;\n                }\n                vec4 col1 = __source__(pos1);\n    \n                vec2 pos2 = pos;\n                while (sampleCol(__source__(pos2-d), count)==s && inside(pos2-d, X, Y)) {\n                    pos2 -= d;\n                }\n                vec4 col2 = __source__(pos2);\n    \n                vec2 dd = pos2-pos1;\n                float len = length(dd);\n                if (len==0.0) return col;\n    \n                vec4 outCol = mix(col1, col2, dot((pos-pos1)/len, (pos2-pos1)/len));\n    //            return vec4(vec3(length(pos-pos1), length(pos-pos2), len*0.1), 1.0);\n    \n                return outCol;\n            }\n        }            ";
    }

    @Override
    public int getMaxTextureSize() {
        return 0x100;
    }

    public ProxyEffect withPlusLicense() {
        // Returns a proxy of this filter with Plus availability attached; getPriceTier on the
        // filter itself still returns Free.
        return ComposeHelpersKt.attachLicense(this, Availability.Plus);
    }
}
