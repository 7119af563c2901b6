/*
 * Generates a GLSL fragment function that tiles an image as an adaptive quadtree mosaic and fills
 * each tile with one of several two-colour shape patterns. buildParams supplies the parameter
 * descriptors. getShaderSource takes the pattern candidates for the current mode out of tileCodes
 * and splices their GLSL snippets into a fixed shader template. computeCacheId derives an id from
 * the same mode index, so each mode maps to its own generated source. createEffect registers the
 * effect name and its preset variants with an edit session.
 */
package app.effects.circles;

import app.effect.GLImageProcedure;
import app.effect.ImageView;

import ca.ValuePair;

import da.CollectionUtils;
import da.CollectionUtils2;
import da.IndexedItem;
import da.IndexedIterable;
import da.MapUtils;

import plot.geometry.Bounds2D;
import plot.geometry.EvalResult;

import app.imagefx.ui.ListUtils;

import billing.Availability;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.render.GlContextHolder;


import app.ui2.ComposeHelpersKt;

import app.compose.ColumnLayout;

import q6.ExpressionParser;

import app.colorpicker.ChartUtils;

import expr.ColorPalette;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalException;
import expr.FilterConfig;

public final class SquareMosaic extends GLImageProcedure implements EffectMaker {

    public static final SquareMosaic INSTANCE = new SquareMosaic();

    /**
     * Indexed by mode, in the same order as the nine mode names in buildParams. Each entry is a
     * list of TileCode candidates: compute sets kPart per sample (0.0 for the first colour region,
     * 1.0 for the second), and the shader keeps the candidate whose split fits the tile's samples
     * best. For example, the Circle entry offers three discs about the tile centre, with squared
     * radii 0.125, 0.25 and 0.0625.
     */
    public static final List tileCodes = ListUtils.listOf(new List[]{ListUtils.listOfSingle(new TileCode("kPart = 0.0;", "outCol = __source__(tf(modelTransform, (u+id)/R)).rgb;")), ChartUtils.buildShaderCodes("kPart = 0.0;"), ListUtils.listOfSingle(new TileCode("dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "vec2 uu = u-.5;\nif (length(uu)<0.5) {\n    float d = length(uu*vec2(2.0, 2.8)+vec2(0., 0.9));\n    float k = (cos(d*2.14)+1.0)*0.5+0.35;\n    outCol = mix(c1*k, vec3(1.), smoothstep(0.2, 0.1, d));\n}\nelse outCol = c2;")), ChartUtils.buildShaderCodes("kPart = u.x<u.y ? 0.0 : 1.0;", "kPart = 1.-u.x>u.y ? 0.0 : 1.0;"), ChartUtils.buildShaderCodes("kPart = u.x<0.5 ? 0.0 : 1.0;", "kPart = u.y<0.5 ? 0.0 : 1.0;"), ChartUtils.buildShaderCodes("dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.125 ? 0.0 : 1.0;", "dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.0625 ? 0.0 : 1.0;"), ChartUtils.buildShaderCodes("dPart = u-vec2(0.5, 0.);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(0.5, 1.);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(0., 0.5);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(1., 0.5);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;"), ChartUtils.buildShaderCodes("dPart = u;\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-vec2(1., 0);\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-vec2(0., 1);\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-1.;\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;"), ChartUtils.buildShaderCodes("dPart = u;\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-vec2(1., 0);\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-vec2(0., 1);\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-1.;\nkPart = dot(dPart, dPart)<1.0 ? 0.0 : 1.0;", "dPart = u-vec2(0.5, 0.);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(0.5, 1.);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(0., 0.5);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-vec2(1., 0.5);\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.25 ? 0.0 : 1.0;", "dPart = u-0.5;\nkPart = dot(dPart, dPart)<0.5 ? 0.0 : 1.0;")});

    public SquareMosaic() {
        super(buildParams());
    }

    // Parameter descriptors handed to the superclass constructor.
    private static Object[] buildParams() {
        // Eleven descriptors, built in a fixed order; the defaults set here are what a preset
        // expression in createEffect gets for any keyword it omits.
        Object[] params = new Object[11];
        FilterConfig sourceFilter = EffectParameters.imageSources;
        Integer zero = 0;
        params[0] = sourceFilter;
        FilterConfig sources = EffectParameters.sourceBackgroundMapped;
        Map colors = ColorPalette.colorsByName;
        params[1] = sources.withGroup("sources");
        FilterConfig mode = EffectParameters.modeParam.withSubtitle("ModeTriCircle");
        IndexedIterable modeNames = CollectionUtils.indexed(ListUtils.listOf(new String[]{"Source", "Square", "Bubbles", "Triangles", "Rectangles", "Circle",
                "Half Circles", "Quarter Circles", "Varied Circles"}));
        // Sizes the map for the mode names, but never below 16 slots.
        int capacity = ExpressionParser.mapCapacity(CollectionUtils2.sizeOrDefault(modeNames));
        int initialCapacity = capacity < 16 ? 16 : capacity;
        Map modeOptions = new LinkedHashMap<>(initialCapacity);
        // Keys are the list positions 0..8, so a stored mode value is also an index into
        // tileCodes; the LinkedHashMap keeps the options in list order.
        for (IndexedItem item : (Iterable<IndexedItem>) modeNames) {
            modeOptions.put(item.index, item.value);
        }
        // Default 7 selects Quarter Circles, which the first preset in createEffect relies on
        // because its expression sets no :mode.
        params[2] = mode.withExtras(modeOptions).withValueOf(7);
        // Levels 1..7 cap the quadtree depth: the shader refines at most levels-1 times, so the
        // default 3 allows cells of 1, 1/2 or 1/4 units of the transformed space.
        params[3] = ColumnLayout.rangeParam(1.0, 7.0, EffectParameters.levelsParam).withValueOf(3).withSubtitle("Subdivision");
        // The shader squares this value before comparing it with the mean squared colour
        // deviation, so the default 0.25 stops subdividing once the deviation falls below 0.0625.
        params[4] = ColumnLayout.rangeParam(0.0, 1.0, EffectParameters.thresholdParam.withSeed("subdivide").withSubtitle("SubdivisionThreshold").withValueOf(0.25));
        FilterConfig thickness = EffectParameters.thicknessParam;
        Map colors1 = ColorPalette.colorsByName;
        params[5] = thickness.withGroup("border");
        params[6] = EffectParameters.borderColorParam.withGroup("border").withValueOf(DefaultShape.defaultBorderColor);
        FilterConfig borderMode = EffectParameters.modeParam.withName("borderMode").withSeed("border mode");
        ValuePair[] borderModes = new ValuePair[5];
        borderModes[0] = new ValuePair(zero, "colored");
        Integer one = 1;
        borderModes[1] = new ValuePair(one, "ligthen");
        Integer two = 2;
        borderModes[2] = new ValuePair(two, "darken");
        Integer three = 3;
        borderModes[3] = new ValuePair(three, "vignette");
        Integer four = 4;
        borderModes[4] = new ValuePair(four, "scatter");
        // Values 0..4 match the borderMode branches in the shader: fixed colour, add
        // borderControl, subtract it, subtract a distance-scaled amount, or sample at a hashed
        // offset.
        params[7] = borderMode.withExtras(MapUtils.mapOfPairs(borderModes)).withGroup("border").withValueOf(zero);
        // Default 0.5 is the amount added or subtracted in the lighten, darken and vignette
        // branches, and the offset scale in the scatter branch.
        params[8] = ColumnLayout.unitRangeParam(0.0, 1.0, ColumnLayout.signedRangeParam(-10.0, 10.0, EffectParameters.templateParam.withName("borderControl").withSeed("border control").withDescription("bd. control")))
                .withGroup("border").withValueOf(0.5);
        // Precision is the per-axis sample count n, so the default 3 reads 9 points per cell in
        // each pass; the cost per candidate grows with n squared.
        params[9] = ColumnLayout.rangeParam(1.0, 8.0, EffectParameters.precisionParam).withValueOf(3).withGroup("fine tune");
        params[10] = ColumnLayout.defaultParam(0.2, EffectParameters.modelTransformParam);
        return params;
    }

    @Override // app.effect.GLImageProcedure
    public final String getShaderSource(Environment2 env) throws EvalException {
        // A cell whose mean squared deviation from its centre colour stays below threshold ends
        // the loop; otherwise R doubles, so R ends as a power of two no larger than 2^(levels-1).
        // The border half-width scales with R so its absolute width stays the same: with levels 3
        // and thickness 0.2, borderThreshold is 0.4 at R 4 but 0.475 at R 1. The text ends inside
        // an open else block, which the appended tile code and tail close.
        StringBuilder shader = new StringBuilder("\n        vec4 tiledMosaic(vec2 uv, vec2 outPos, vec2 sourceDim, mat3 modelTransform,\n            int sourceBkg_specified,\n            int levels, float threshold, int precizion,\n            int borderMode, float thickness, vec4 borderColor, float borderControl\n            ) {\n            vec2 v = (inverse(modelTransform) * vec3(uv, 1.0)).xy; \n            int N = precizion;\n            float n = float(N);\n            float step = 1./n;\n            float s2 = step*.5;\n            threshold = threshold*threshold;\n            \n            //float R = 25.0+20.*sin(iTime);\n            float Rbase = 5.;\n            float R = 1.;\n            for(int k=0; k<levels-1; ++k) {\n                vec2 id = floor(v*R);\n                vec3 ccol = __source__(tf(modelTransform, (id+0.5)/R)).rgb;\n                float var = 0.;\n                for(float j=0.; j<n; ++j) {\n                    for(float i=0.; i<n; ++i) {\n                        vec2 u=vec2(s2 + i*step, s2 +j*step);\n                        vec3 col = __source__(tf(modelTransform, (id+u)/R)).rgb;\n                        var += dot(ccol-col, ccol-col);\n                    }\n                }\n        \n                if (var/(n*n) < threshold) break;\n                R *= 2.;\n            }\n        \n            v = v*R;\n            vec2 id = floor(v);\n            vec2 vv = v-id;\n            vec2 cv = vv - 0.5;\n            float borderThreshold = 0.5 - thickness*0.5*R/pow(2.0, float(levels-1));\n            float tileScale = 0.5 / borderThreshold;\n            if (abs(cv.x)>borderThreshold || abs(cv.y)>borderThreshold) {\n                vec4 col;\n                if (borderMode==0) {\n                    col = borderColor;\n                }\n                else if (borderMode==1) {\n                    col = __source__(tf(modelTransform, (id+0.5)/R));\n                    col.rgb += borderControl;\n                }\n                else if (borderMode==2) {\n                    col = __source__(tf(modelTransform, (id+0.5)/R));\n                    col.rgb -= borderControl;\n                }\n                else if (borderMode==3) { // vignette\n                    col = __source__(tf(modelTransform, (id+0.5)/R));\n                    col.rgb -= borderControl * (length(tf(modelTransform, (id+0.5)/R))-0.5*sqrt(1.0 + (sourceDim.x*sourceDim.x)/(sourceDim.y*sourceDim.y)));\n                }\n                else { // scatter\n                    vec2 delta = (hash22(id)-0.5) * borderControl;\n                    col = __source__(tf(modelTransform, (id+0.5)/R) + delta);\n                }\n                        \n                return sourceBkg_specified==0 ? mergeColor(__source__(uv), col) : mergeColor(__sourceBkg__(uv), col);\n            }\n            else {\n                ");
        int mode = env.getInt("mode", 0);
        List tileCodes = SquareMosaic.tileCodes;
        // Turns mode into an index into tileCodes through clampIndex; computeCacheId repeats this
        // exact step, so both agree on which candidate list the generated source contains.
        int modeIndex = ExpressionParser.clampIndex(mode, ListUtils.indices(tileCodes));
        // Declarations shared by every candidate block; bestErr starts at 1e9, far above the error
        // of n*n colour samples, so the first candidate normally sets outCol.
        StringBuilder tiles = new StringBuilder("float bestErr = 1e9;\nfloat err;\nvec3 c1, c2;\nfloat count1;\nfloat kPart;\nvec2 dPart;\nvec3 outCol;");
        // Each candidate becomes one block that pastes compute twice. The first pass averages
        // samples into c1 (kPart 0) and c2 (kPart 1), and the second sums each sample's squared
        // distance to its own region's average. A division is skipped when its region is empty;
        // for example, count1 equal to n*n leaves c2 at zero. render runs only for a candidate
        // that lowers bestErr, with u mapping the area inside the border onto 0..1 through
        // tileScale.
        for (TileCode tileCode : (List<TileCode>) tileCodes.get(modeIndex)) {
            tiles.append(ExpressionParser.dedent("\n                    c1 = vec3(0.);\n                    c2 = vec3(0.);\n                    count1 = 0.;\n                    for(float j=0.; j<n; ++j) {\n                        for(float i=0.; i<n; ++i) {\n                            vec2 u=vec2(s2 + i*step, s2 +j*step);\n                            vec3 col = __source__(tf(modelTransform, (id+u)/R)).rgb;\n                            " + tileCode.compute + "\n                            count1 += 1.0-kPart;\n                            c1 += (1.0-kPart) * col;\n                            c2 += kPart * col;\n                        }\n                    }\n                    c1 = count1==0.0 ? c1 : c1/count1;\n                    c2 = count1==n*n ? c2 : c2/(n*n-count1);\n                    err = 0.0;\n                    for(float j=0.; j<n; ++j) {\n                        for(float i=0.; i<n; ++i) {\n                            vec2 u=vec2(s2 + i*step, s2 +j*step);\n                            vec3 col = __source__(tf(modelTransform, (id+u)/R)).rgb;\n                            " + tileCode.compute + "\n                            err += mix(dot(c1-col, c1-col), dot(c2-col, c2-col), kPart);\n                        }\n                    }\n                    if (err < bestErr) {\n                        bestErr = err;\n                        vec2 u = cv*tileScale +.5; //vv;\n                        " + tileCode.render + "\n                    }                                        \n                "));
        }
        String s = tiles.toString();
        // The tail returns the chosen outCol as opaque and closes both the open else block and the
        // function.
        return ExpressionParser.dedent(shader.append(s)
                .append("\n                return vec4(outCol, 1.);\n            }\n//            v = (modelTransform * vec3((id+.5)/R, 1.0)).xy;\n//            return __source__(v);\n        }            \n        ")
                .toString());
    }

    @Override // app.effects2.EffectMaker
    public final Effect createEffect(EditSession model) {
        // Registers this maker under square-mosaic, the head symbol of each preset expression
        // below.
        model.define(this, "square-mosaic");
        Variant[] variants = {new Variant("Quarter Circles", "(square-mosaic source1 )", false, true, false, false, 52), new Variant("Square", "(square-mosaic source1 :mode 1)", false, false, false, false, 60), new Variant("Spread", "(square-mosaic source1 :mode 1 :thickness 0.3 :borderMode 4)", false, false, false, false, 60), new Variant("Electron", "(square-mosaic source1 :mode 1 :levels 2 :thickness 0.3 :borderMode 3 :modelTransform (mat3-scale-uniform 0.04))", false, false, false, false, 60), new Variant("Triangles", "(square-mosaic source1 :mode 3)", false, false, false, false, 60), new Variant("Circles", "(square-mosaic source1 :mode 5)", false, false, false, false, 60), new Variant("Half Circles", "(square-mosaic source1 :mode 6)", false, false, false, false, 60)};
        return model.buildVariants(ListUtils.listOf(variants));
    }

    @Override
    public final String getName2() {
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession session) {
        ComposeHelpersKt.handleEffect(effect, session);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final EvalResult computeOutputFrame(ArrayList inputs, Double time, int size, Environment2 env, EvalContext evalContext) {
        // Only the first input is read, and it is cast to ImageView, so any other input type
        // throws ClassCastException.
        Object input = inputs.get(0);
        Bounds2D bounds = ((ImageView) input).image.frame.bounds;
        // The output frame keeps the input's bounds, at the texture size of their aspect ratio.
        return new EvalResult(n6.b_2.Z(bounds.getArea(), size).toSize(), bounds);
    }

    @Override // app.effect.GLImageProcedure
    public final long computeCacheId(GlContextHolder holder, Environment2 env) throws EvalException {
        // Only the mode is spliced into the source text, while the other parameters enter as
        // function arguments, so the id combines the base cacheKey with the clamped mode index
        // alone.
        int modeIndex = ExpressionParser.clampIndex(env.getInt("mode", 0), ListUtils.indices(tileCodes));
        String s = cacheKey() + modeIndex;
        return holder.nameIds.idFor(s);
    }

    @Override // app.effect.GLImageProcedure
    public final int getMaxTextureSize() {
        return 256;
    }

    public final ProxyEffect getProVariant() {
        // Wraps this effect with a Pro licence, although getPriceTier reports Free for the
        // unwrapped instance.
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }
}
