/*
 * Builds a GPU image effect that cuts the picture into a square grid and refills each cell with
 * streaks interpolated from source samples, either straight across the cell or curved around one
 * of its corners. The class passes its parameter list to the GLImageProcedure base and registers
 * the "tiled-streak" name with preset expressions for an editing session. It returns GLSL text in
 * two pieces: helper functions from getExtraInputs and the tiledStreak function from
 * getShaderSource. The static builders at the bottom return GLSL fragments that are spliced into
 * tiledStreak, so they name its locals c, u, col and modelTransform and compile only there.
 */
package app.shader.streak;

import app.effect.GLImageProcedure;

import app.effects2.DefaultShape;
import app.effects2.EditSession;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.effects2.Variant;

import app.ui2.ComposeHelpersKt;

import expr.Environment2;
import expr.EffectParameters;

import app.imagefx.ui.a_2;

import billing.Availability;

import org.jetbrains.annotations.NotNull;

import q6.e_2;

import java.util.List;

// Streak effect (tiled edition)

public final class TiledStreakShader extends GLImageProcedure implements EffectMaker {

    /**
     * Shared instance; the constructor stays public, so other instances can be made, each with the
     * same parameter list.
     */
    public static final TiledStreakShader INSTANCE = new TiledStreakShader();

    public TiledStreakShader() {
        // Thickness and border color are both retagged "border", the border color starts at
        // DefaultShape.BORDER_COLOR, and the model transform starts with a uniform scale of 0.2;
        // tiledStreak measures its unit cells through the inverse of that transform.
        super(EffectParameters.imageSourceMapped, EffectParameters.balanceParam, EffectParameters.variabilityUnitParam, EffectParameters.randomSeedParam,
                EffectParameters.thicknessParam.withReplacedTags("border"),
                EffectParameters.borderColorParam.withReplacedTags("border").withValueOf(DefaultShape.BORDER_COLOR),
                EffectParameters.modelTransformParam.withUniformScale(0.2));
    }

    @Override
    public final @NotNull Effect createEffect(@NotNull EditSession model) {

        // The name must be registered before the expressions are built, because every variant
        // string below calls (tiled-streak ...) by this name.
        model.defineValue(this, "tiled-streak");

        // Four presets: plain, content-driven with balance 1.0, the same with a border thickness
        // of 0.05, and a preview that feeds an xor-patterns source through fixed view and model
        // transforms instead of source1. Only "default" sets the second flag and only "preview"
        // sets the fifth.
        return model.buildExpressionFromList(a_2.F0(new Variant[]{
                new Variant("default", "(tiled-streak source1)", false, true, false, false, 52),
                new Variant("adaptive", "(tiled-streak source1 :balance 1.0)", false, false, false, false, 60),
                new Variant("bordered", "(tiled-streak source1 :balance 1.0 :thickness 0.05)", false, false, false, false, 60),
                new Variant("preview", "(tiled-streak (xor-patterns  :viewTransform (mat3 (vec3 0.018131353 -0.0045861267 0.0) (vec3 0.0045861267 0.018131353 -0.0) (vec3 -0.0 0.0 1.0))) :modelTransform (mat3 (vec3 0.41150576 0.0 0.0) (vec3 0.0 0.41150576 -0.0) (vec3 -0.0 0.0 1.0)) :balance 1.0)", false, false, false, true, 28)
        }));
    }

    @Override
    public final String getName2() {
        // The name is computed from this object by the shared helper, not stored in a field.
        return ComposeHelpersKt.getClassName(this);
    }

    @Override
    public final Availability getPriceTier() {
        // The tier reported for the effect itself; createPlugin wraps the same instance with
        // Availability.Pro instead.
        return Availability.Free;
    }

    @Override
    public final void applyEffect(Effect effect, EditSession model) {
        // Everything done after creation is handed to the shared helper, with no step specific to
        // this effect.
        ComposeHelpersKt.onEffectCreated(effect, model);
    }

    @Override
    public final boolean isLocked() {
        // A constant answer; no field or parameter of this object changes it.
        return true;
    }

    /**
     * tiledStreak reads BASIC and calls getDir and rnd2, so these definitions must be compiled
     * together with it.
     */
    @Override
    public final @NotNull List<String> getExtraInputs() {
        // rnd2 blends two hashes of u. It returns r1 when fract(seed+u.x*1.2337+u.y*3.23323)
        // exceeds regularity, otherwise r2. At regularity 1, which is variability 0, fract never
        // exceeds 1, so only r2 is used. r2 sees the seed only through R1 to R4, each floored to a
        // multiple of 0.25. rnd2dir hashes 2u+1+dir, so neighbouring cells that share an edge hash
        // the same point. For example, the bottom edge of cell (3,5) gives (7,10), and the top
        // edge of cell (3,4) also gives (7,10). Both cells therefore agree on the direction of
        // that edge.
        return a_2.F0(new String[]{
                "#define BASIC false           ",

                "float min2(vec2 u) {\n" +
                        "    return min(u.x, u.y);\n" +
                        "}            ",

                "float max2(vec2 u) {\n" +
                        "    return max(u.x, u.y);\n" +
                        "}",

                "float rnd2(vec2 u, float seed, float regularity) {\n" +
                        "    float a = 5.0*fract(dot(u, u.yx+vec2(10.32777, 13.1123))+seed*0.977);\n" +
                        "    float b = 5.0*fract(dot(vec2(a*u.y, u.x), -u.xy+0.55555));\n" +
                        "    float r1 = fract(10.1545*a*b-dot(u, u));\n" +
                        "\n" +
                        "    float R1 = floor(fract(seed*1.1+0.51)*4.0)/4.0;\n" +
                        "    float R2 = floor(fract(seed*4.3)*4.0)/4.0;\n" +
                        "    float R3 = floor(fract(seed*23.4)*4.0)/4.0;\n" +
                        "    float R4 = floor(fract(seed*71.7)*4.0)/4.0;\n" +
                        "    float a2 = (5.0+R4)*fract(dot(u, u.yx+vec2(5.0+R1, 4.0+R2)));\n" +
                        "    float b2 = 5.0*fract(dot(vec2(a2*u.y, u.x), -u.xy+0.5+R3/2.0));\n" +
                        "    float r2 = fract(10.5*a2*b2-dot(u, u));\n" +
                        "\n" +
                        "    return (fract(seed+u.x*1.2337+u.y*3.23323)>regularity) ? r1 : r2;\n" +
                        "}            ",

                "float rnd2dir(vec2 u, vec2 dir, float seed, float regularity) {\n" +
                        "    //return abs(dir.x)<abs(dir.y) ? 1.0: 0.0;\n" +
                        "    return rnd2(2.0*u+1.0+dir, seed, regularity);\n" +
                        "}",

                "bool getDir(vec2 u, vec2 dir, float seed, float regularity) {\n" +
                        "\treturn rnd2dir(u, dir, seed, regularity)<0.5;\n" +
                        "}"
        });
    }

    /**
     * The point is mapped into tile space by the inverse of modelTransform. c is the integer cell
     * and cell holds the distance of f from the cell centre on each axis, from 0 to 0.5. A point
     * is on the border when that distance exceeds 0.5-0.5*thickness: with thickness 0.05 the
     * threshold is 0.475, so f.x=0.99 gives 0.49 and counts. A border color with alpha exactly 1.0
     * is returned at once, before any sampling. Otherwise the fill is computed and passed with
     * borderColor to mergeColor at the end.
     */
    @Override
    public final @NotNull String getShaderSource(@NotNull Environment2 environment) {
        return e_2.i1("\n        vec4 tiledStreak(vec2 uv, vec2 outPos, vec2 sourceDim, float balance, float variability, vec4 borderColor, float thickness, float randomSeed, mat3 modelTransform) {\n" +
                "            float regularity = 1. - variability;\n" +
                "            \n" +
                "            vec2 u = (inverse(modelTransform) * vec3(uv, 1.0)).xy;\n" +
                "        \n" +
                "            vec2 c = floor(u);\n" +
                "            vec2 f = u-c;\n" +
                "            vec2 cell = abs(f-0.5);\n" +
                "            float k = max(cell.x, cell.y);\n" +
                "            \n" +
                "            float d = max(abs(cell.x), abs(cell.y));\n" +
                "            bool onBorder = d>0.5-0.5*thickness;\n" +
                "            if (onBorder && borderColor.a==1.0) return borderColor;\n" +
                "        \n" +
                "            bool dirBottom = getDir(c, vec2(0.0, -1.0), randomSeed, regularity); // true = horizontal\n" +
                "            bool dirTop = getDir(c, vec2(0.0, 1.0), randomSeed, regularity);\n" +
                "            bool dirLeft= getDir(c, vec2(-1.0, 0.0), randomSeed, regularity);\n" +
                "            bool dirRight = getDir(c, vec2(1.0, 0.0), randomSeed, regularity);\n" +
                "        \n" +
                "            if (pow(1.0-fract(randomSeed*0.11111), 10.0-regularity*9.)>0.95) {\n" +
                "                dirBottom = dirTop = false;\n" +
                "                dirLeft = dirRight = true;\n" +
                "            }\n" +
                "        \n" +
                "            if (rand2relSeeded(c, randomSeed).x+0.5 < abs(balance)) {\n" +
                "                vec2 delta = vec2(0.3, 0.0);\n" +
                "                vec2 dir, v;\n" +
                "                \n" +
                "                dir = vec2(0.0, -1.0);\n" +
                "                v = c+0.5+0.5*dir;\n" +
                "                dirBottom = abs(" + lumaAt("v+delta") + "-" + lumaAt("v-delta") + ") + abs(" + lumaAt("v+delta.yx+delta") + "-" + lumaAt("v+delta.yx-delta") + ") + abs(" + lumaAt("v-delta.yx+delta") + "-" + lumaAt("v-delta.yx-delta") + ") <\n" +
                "        abs(" + lumaAt("v+delta.yx") + "-" + lumaAt("v-delta.yx") + ") + abs(" + lumaAt("v+delta+delta.yx") + "-" + lumaAt("v+delta-delta.yx") + ") + abs(" + lumaAt("v-delta+delta.yx") + "-" + lumaAt("v-delta-delta.yx") + ");\n" +
                "        \n" +
                "                dir = vec2(0.0, 1.0);\n" +
                "                v = c+0.5+0.5*dir;\n" +
                "                dirTop = abs(" + lumaAt("v+delta") + "-" + lumaAt("v-delta") + ") + abs(" + lumaAt("v+delta.yx+delta") + "-" + lumaAt("v+delta.yx-delta") + ") + abs(" + lumaAt("v-delta.yx+delta") + "-" + lumaAt("v-delta.yx-delta") + ") <\n" +
                "        abs(" + lumaAt("v+delta.yx") + "-" + lumaAt("v-delta.yx") + ") + abs(" + lumaAt("v+delta+delta.yx") + "-" + lumaAt("v+delta-delta.yx") + ") + abs(" + lumaAt("v-delta+delta.yx") + "-" + lumaAt("v-delta-delta.yx") + ");\n" +
                "        \n" +
                "                dir = vec2(-1.0, 0.0);\n" +
                "                v = c+0.5+0.5*dir;\n" +
                "                dirLeft = abs(" + lumaAt("v+delta") + "-" + lumaAt("v-delta") + ") + abs(" + lumaAt("v+delta.yx+delta") + "-" + lumaAt("v+delta.yx-delta") + ") + abs(" + lumaAt("v-delta.yx+delta") + "-" + lumaAt("v-delta.yx-delta") + ") <\n" +
                "        abs(" + lumaAt("v+delta.yx") + "-" + lumaAt("v-delta.yx") + ") + abs(" + lumaAt("v+delta+delta.yx") + "-" + lumaAt("v+delta-delta.yx") + ") + abs(" + lumaAt("v-delta+delta.yx") + "-" + lumaAt("v-delta-delta.yx") + ");\n" +
                "        \n" +
                "                dir = vec2(1.0, 0.0);\n" +
                "                v = c+0.5+0.5*dir;\n" +
                "                dirRight = abs(" + lumaAt("v+delta") + "-" + lumaAt("v-delta") + ") + abs(" + lumaAt("v+delta.yx+delta") + "-" + lumaAt("v+delta.yx-delta") + ") + abs(" + lumaAt("v-delta.yx+delta") + "-" + lumaAt("v-delta.yx-delta") + ") <\n" +
                "        abs(" + lumaAt("v+delta.yx") + "-" + lumaAt("v-delta.yx") + ") + abs(" + lumaAt("v+delta+delta.yx") + "-" + lumaAt("v+delta-delta.yx") + ") + abs(" + lumaAt("v-delta+delta.yx") + "-" + lumaAt("v-delta-delta.yx") + ");\n" +
                "        \n" +
                "                if (balance<0.0) {\n" +
                "                    dirTop = !dirTop; dirBottom = !dirBottom; dirLeft = !dirLeft; dirRight = !dirRight;\n" +
                "                }\n" +
                "            }\n" +
                "        \n" +
                "            vec4 col = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "        \n" +
                "            if (dirTop==dirBottom && dirTop==dirLeft && dirTop==dirRight) {\n" +
                "                if (dirTop) {\n" +
                "                    col = " + cornerMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    col = " + edgeMix() + ";\n" +
                "                }\n" +
                "            }\n" +
                "            else if (dirTop && dirBottom && dirLeft && !dirRight) {\n" +
                "                if (BASIC) {\n" +
                "                    col = " + cornerMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    col = vec4(0.0, 1.0, 0.0, 1.0);\n" +
                "                    float X = c.x+0.5 + abs(u.y-c.y-0.5);\n" +
                "                    if (u.x<X) col = mix(" + sampleXY("c.x", "u.y") + ", " + sampleXY("X", "u.y") + ", (u.x-c.x)/(X-c.x));\n" +
                "                    else {\n" +
                "                        float Y = abs(u.x-c.x-0.5);\n" +
                "                        col = mix(" + sampleXY("u.x", "c.y+0.5-Y") + ", " + sampleXY("u.x", "c.y+0.5+Y") + ", (u.y-c.y-0.5+Y)/(2.0*Y));\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (dirTop && dirBottom && !dirLeft && dirRight) {\n" +
                "                if (BASIC) {\n" +
                "                    col = " + cornerMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    float X = c.x+0.5 - abs(u.y-c.y-0.5);\n" +
                "                    if (u.x>X) col = mix(" + sampleXY("X", "u.y") + ", " + sampleXY("c.x+1.0", "u.y") + ", (u.x-X)/(c.x+1.0-X));\n" +
                "                    else {\n" +
                "                        float Y = abs(u.x-c.x-0.5);\n" +
                "                        col = mix(" + sampleXY("u.x", "c.y+0.5-Y") + ", " + sampleXY("u.x", "c.y+0.5+Y") + ", (u.y-c.y-0.5+Y)/(2.0*Y));\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (dirTop && !dirBottom && dirLeft && dirRight) {\n" +
                "                " + arcCorner("vec2(0.0, 1.0)", "vec2(-1.0, 0.0)") + ";\n" +
                "            }\n" +
                "            else if (!dirTop && dirBottom && dirLeft && dirRight) {\n" +
                "                " + arcCorner("vec2(-1.0, 0.0)", "vec2(0.0, -1.0)") + ";\n" +
                "            }\n" +
                "            else if (dirTop && dirBottom && !dirLeft && !dirRight) {\n" +
                "                if (BASIC) {\n" +
                "                    col = " + cornerMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    float X = abs(u.y-c.y-0.5);\n" +
                "                    float Y = abs(u.x-c.x-0.5);\n" +
                "                    if (X>Y) col = mix(" + sampleXY("c.x+0.5-X", "u.y") + ", " + sampleXY("c.x+0.5+X", "u.y") + ", (u.x-c.x-0.5+X)/(2.0*X));\n" +
                "                    else col = mix(" + sampleXY("u.x", "c.y+0.5-Y") + ", " + sampleXY("u.x", "c.y+0.5+Y") + ", (u.y-c.y-0.5+Y)/(2.0*Y));\n" +
                "                }\n" +
                "            }\n" +
                "            else if (!dirTop && dirBottom && dirLeft && !dirRight) {\n" +
                "                " + arcCornerBasic("vec2(0.0, -1.0)", "vec2(1.0, 0.0)") + "\n" +
                "            }\n" +
                "            else if (dirTop && !dirBottom && dirLeft && !dirRight) {\n" +
                "                " + arcCornerBasic("vec2(1.0, 0.0)", "vec2(0.0, 1.0)") + "\n" +
                "            }\n" +
                "            else if (!dirTop && dirBottom && !dirLeft && dirRight) {\n" +
                "                " + arcCornerBasic("vec2(-1.0, 0.0)", "vec2(0.0, -1.0)") + "\n" +
                "            }\n" +
                "            else if (dirTop && !dirBottom && !dirLeft && dirRight) {\n" +
                "                " + arcCornerBasic("vec2(0.0, 1.0)", "vec2(-1.0, 0.0)") + "\n" +
                "            }\n" +
                "            else if (!dirTop && !dirBottom && dirLeft && !dirRight) {\n" +
                "                if (rnd2(c, randomSeed, regularity)<0.5) { " + edgeArc("vec2(0.0, -1.0)", "vec2(1.0, 0.0)") + " }\n" +
                "                else { " + edgeArc("vec2(1.0, 0.0)", "vec2(0.0, 1.0)") + " }\n" +
                "            }\n" +
                "            else if (!dirTop && !dirBottom && !dirLeft && dirRight) {\n" +
                "                if (rnd2(c, randomSeed, regularity)<0.5) { " + edgeArc("vec2(0.0, 1.0)", "vec2(-1.0, 0.0)") + " }\n" +
                "                else { " + edgeArc("vec2(-1.0, 0.0)", "vec2(0.0, -1.0)") + " }\n" +
                "            }\n" +
                "            else if (dirTop && !dirBottom && !dirLeft && !dirRight) {\n" +
                "                if (BASIC) {\n" +
                "                    col = " + edgeMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    float Y = c.y+0.5 + abs(u.x-c.x-0.5);\n" +
                "                    if (u.y<Y) col = mix(" + sampleXY("u.x", "c.y") + ", " + sampleXY("u.x", "Y") + ", (u.y-c.y)/(Y-c.y));\n" +
                "                    else {\n" +
                "                        float X = abs(u.y-c.y-0.5);\n" +
                "                        col = mix(" + sampleXY("c.x+0.5-X", "u.y") + ", " + sampleXY("c.x+0.5+X", "u.y") + ", (u.x-c.x-0.5+X)/(2.0*X));\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (!dirTop && dirBottom && !dirLeft && !dirRight) {\n" +
                "                if (BASIC) {\n" +
                "                    col = " + edgeMix() + ";\n" +
                "                }\n" +
                "                else {\n" +
                "                    float Y = c.y+0.5 - abs(u.x-c.x-0.5);\n" +
                "                    if (u.y>Y) col = mix(" + sampleXY("u.x", "Y") + ", " + sampleXY("u.x", "c.y+1.0") + ", (u.y-Y)/(c.y+1.0-Y));\n" +
                "                    else {\n" +
                "                        float X = abs(u.y-c.y-0.5);\n" +
                "                        col = mix(" + sampleXY("c.x+0.5-X", "u.y") + ", " + sampleXY("c.x+0.5+X", "u.y") + ", (u.x-c.x-0.5+X)/(2.0*X));\n" +
                "                    }\n" +
                "                }\n" +
                "            }\n" +
                "            else if (!dirTop && !dirBottom && dirLeft && dirRight) {\n" +
                "                vec4 col1, col2, col3, col4;\n" +
                "                " + arcAssign("col1", "vec2(1.0, 0.0)", "vec2(0.0, 1.0)") + "\n" +
                "                " + arcAssign("col2", "vec2(0.0, -1.0)", "vec2(1.0, 0.0)") + "\n" +
                "                " + arcAssign("col3", "vec2(-1.0, 0.0)", "vec2(0.0, -1.0)") + "\n" +
                "                " + arcAssign("col4", "vec2(0.0, 1.0)", "vec2(-1.0, 0.0)") + "\n" +
                "                mat4 cols = mat4(col1, col2, col3, col4);\n" +
                "                float r = rnd2(c, randomSeed, regularity);\n" +
                "                for(int i=0; i<5; ++i) {\n" +
                "                    int i1 = int(floor(r*4.0));\n" +
                "                    int i2 = i1+1; if (i2>=4) i2 = 0;\n" +
                "                    vec4 tmp = cols[i1];\n" +
                "                    cols[i1] = cols[i2];\n" +
                "                    cols[i2] = tmp;\n" +
                "                    r = fract(r*4.0);\n" +
                "                }\n" +
                "                for(int i=0; i<4; ++i) {\n" +
                "                    col = cols[i];\n" +
                "                    if (col.a==1.0) break;\n" +
                "                }\n" +
                "            }\n" +
                "        \n" +
                "            if (onBorder) return mergeColor(col, borderColor);\n" +
                "            else return col;\n" +
                "        }\n" +
                "\n" +
                "        ");
    }

    /**
     * Wraps this instance with the Pro tier through the helper; getPriceTier still reports Free
     * for the unwrapped effect.
     */
    public final ProxyEffect createPlugin() {
        return ComposeHelpersKt.attachLicense(this, Availability.Pro);
    }

    /**
     * Returns GLSL text that passes the tile-space point u and modelTransform to tf and reads
     * __source__ at the result. The text only compiles where modelTransform is in scope.
     */
    public static String sample(String u) {
        return "__source__(tf(modelTransform, " + u + "))";
    }

    /**
     * Builds the luma expression that the balance test compares at points around each edge
     * midpoint.
     */
    public static String lumaAt(String uv) {
        return "luma(" + sample(uv) + ".rgb)";
    }

    /**
     * Same as sample, but builds the vec2 from two separate coordinate expressions. The strings
     * are spliced in verbatim, so compound expressions such as "c.y+0.5-Y" work unchanged.
     */
    public static String sampleXY(String x, String y) {
        return "__source__(tf(modelTransform, vec2(" + x + ", " + y + ")))";
    }

    /**
     * Horizontal interpolation across the cell at the current row: samples at the left edge c.x
     * and the right edge c.x+1.0, weighted by u.x-c.x. For f.x=0.25 the result is 75% left sample
     * and 25% right.
     */
    public static String cornerMix() {
        return "mix(" + sampleXY("c" + ".x", "u" + ".y") + ", " + sampleXY("c" + ".x+1.0", "u" + ".y") + ", u.x-c.x)";
    }

    /**
     * The vertical counterpart of cornerMix: samples at c.y and c.y+1.0 in the current column,
     * weighted by u.y-c.y.
     */
    public static String edgeMix() {
        return "mix(" + sampleXY("u" + ".x", "c" + ".y") + ", " + sampleXY("u" + ".x", "c" + ".y+1.0") + ", u.y-c.y)";
    }

    /**
     * The arc is centred on the cell corner opposite dir1+dir2. For dir1=(0,1) and dir2=(-1,0) the
     * centre is c+0.5-0.5*(-1,1)=(c.x+1, c.y). Inside radius 1, the angle between rel and dir1
     * sets the weight between the samples on the two rays at the same radius. A point on the dir1
     * ray gets angle 0 and so takes the sample at its own position. Outside the radius, the fill
     * falls back to cornerMix. The fragment assigns col and declares center, rel and len, so each
     * copy needs its own enclosing block.
     */
    public static String arcCorner(String dir1, String dir2) {
        return e_2.i1("\n        vec2 center = c+0.5 -0.5*(" + dir1 + "+" + dir2 + ");\n" +
                "        vec2 rel = u-center;\n" +
                "        float len = length(rel);\n" +
                "        if (len<1.0) {\n" +
                "            float a = atan(dot(u-center, " + dir2 + "), dot(u-center, " + dir1 + "));\n" +
                "            col = mix(" + sample("center+len*" + dir1) + ", " + sample("center+len*" + dir2) + ", a/PI_2);\n" +
                "        }\n" +
                "        else {\n" +
                "            col = " + cornerMix() + ";\n" +
                "        }  \n" +
                "    ");
    }

    /**
     * The same arc as arcCorner. Outside radius 1 both branches of the BASIC test assign
     * cornerMix.
     */
    public static String arcCornerBasic(String dir1, String dir2) {
        return e_2.i1("\n        vec2 center = c+0.5 -0.5*(" + dir1 + "+" + dir2 + ");\n" +
                "        vec2 rel = u-center;\n" +
                "        float len = length(rel);\n" +
                "        if (len<1.0) {\n" +
                "            float a = atan(dot(u-center, " + dir2 + "), dot(u-center, " + dir1 + "));\n" +
                "            col = mix(" + sample("center+len*" + dir1) + ", " + sample("center+len*" + dir2) + ", a/PI_2);\n" +
                "        }\n" +
                "        else {\n" +
                "//        col = vec4(1., 0., 0, 1.);\n" +
                "            if (BASIC) {\n" +
                "                col = " + cornerMix() + ";\n" +
                "            }\n" +
                "            else {\n" +
                "                col = " + cornerMix() + ";\n" +
                "                // GL code used to do this but it doesn't work well here!\n" +
                "//                float X = abs(u.y-c.y-0.5);\n" +
                "//                float Y = abs(u.x-c.x-0.5);\n" +
                "//                if (X>Y) col = mix(" + sampleXY("c.x+0.5-X", "u.y") + ", " + sampleXY("c.x+0.5+X", "u.y") + ", (u.x-c.x-0.5+X)/(2.0*X));\n" +
                "//                col = mix(" + sampleXY("u.x", "c.y+0.5-Y") + ", " + sampleXY("u.x", "c.y+0.5+Y") + ", (u.y-c.y-0.5+Y)/(2.0*Y));\n" +
                "            }\n" +
                "        }        \n" +
                "    ");
    }

    /**
     * Unlike the other arc builders, this one wraps its text in braces. The reason is that four
     * copies are spliced into one block, and each redeclares center, rel and len. Outside radius
     * 1, dest becomes vec4(0.), whose alpha of 0 lets the selection loop in tiledStreak skip that
     * arc.
     */
    public static String arcAssign(String dest, String dir1, String dir2) {
        return e_2.i1("\n        {\n" +
                "            vec2 center = c+0.5 -0.5*(" + dir1 + "+" + dir2 + ");\n" +
                "            vec2 rel = u-center;\n" +
                "            float len = length(rel);\n" +
                "            if (len<1.0) {\n" +
                "                float a = atan(dot(u-center, " + dir2 + "), dot(u-center, " + dir1 + "));\n" +
                "                " + dest + " = mix(" + sample("center+len*" + dir1) + ", " + sample("center+len*" + dir2) + ", a/PI_2);\n" +
                "            }\n" +
                "            else {\n" +
                "                " + dest + " = vec4(0.);\n" +
                "            }  \n" +
                "        }\n" +
                "    ");
    }

    /**
     * The same arc as arcCorner, but outside radius 1 it falls back to the vertical edgeMix.
     * tiledStreak uses it when exactly one side edge is horizontal and rnd2 picks which of two
     * corners to curve around.
     */
    public static String edgeArc(String dir1, String dir2) {
        return e_2.i1("\n        vec2 center = c+0.5 -0.5*(" + dir1 + "+" + dir2 + ");\n" +
                "        vec2 rel = u-center;\n" +
                "        float len = length(rel);\n" +
                "        if (len<1.0) {\n" +
                "            float a = atan(dot(u-center, " + dir2 + "), dot(u-center, " + dir1 + "));\n" +
                "            col = mix(" + sample("center+len*" + dir1) + ", " + sample("center+len*" + dir2) + ", a/PI_2);\n" +
                "        }\n" +
                "        else {\n" +
                "            col = " + edgeMix() + ";\n" +
                "        }  \n" +
                "    ");
    }
}
