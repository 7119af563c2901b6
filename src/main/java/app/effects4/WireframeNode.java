/*
 * Renders the source image as a 3D relief grid seen through a camera. The mean of r, g and b of
 * the source, or of an optional elevation image, lifts each grid vertex. A GLSL function
 * ray-marches across the grid cells to draw lines, optional solid or patterned squares, glow and
 * fog. The Java side declares sixteen parameters with defaults, registers the effect with the
 * model's expression environment, offers four preset variants, and supplies the shader text:
 * helper functions from getExtraInputs plus the main wireframe function from getShaderSource. The
 * mode, transparency and color parameters choose which edges and surfaces the loop tests and how
 * the hit color is blended.
 */
package app.effects4;

import app.dispatch2.EffectCallbacks;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.ProxyEffect;
import app.effects2.Variant;
import app.ui2.EffectMakerDefaults;
import app.compose.ColumnLayout;
import billing.Availability;
import expr.EffectParameters;
import expr.Environment2;
import expr.FilterConfig;
import expr.UnspecifiedValue;
import expr.OptionalValueSignatureAlt;
import java.util.List;

/**
 * The same object acts as the procedure and as its own EffectMaker, so parameters, shader text,
 * variants and pricing all come from this class.
 */
public final class WireframeNode extends GLImageProcedure implements EffectMaker {

    /**
     * Shared instance, created when the class is initialized, which runs parameters() once for it.
     */
    public static final WireframeNode instance = new WireframeNode();

    /**
     * Each construction builds a fresh parameter array through parameters() and hands it to
     * GLImageProcedure.
     */
    public WireframeNode() {
        super(parameters());
    }

    /**
     * Builds the 16 descriptors in a fixed order: image sources, two optional image inputs, the
     * mode and transparency selectors, numeric controls, three colors, smoothing, the view
     * transform, and the model transform followed by its precomputed inverse.
     */
    private static Object[] parameters() {
        Object[] params = new Object[16];
        params[0] = EffectParameters.imageSources;
        // Optional background image that stays unset unless a caller supplies one, as the HUD
        // variant does with :sourceBkg source1. The shader samples __sourceBkg__ only when
        // sourceBkg_specified is 1; otherwise the empty background is the fog color or colorBkg.
        params[1] = EffectParameters.sourceBackground.withSignature(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE);
        // Optional elevation image, tagged elevation. When the shader sees
        // sourceElevation_specified==1, it takes heights, aspect ratio and ray step from this
        // image instead of the main source. Line-color blending still samples __source__.
        params[2] = EffectParameters.sourceElevation.withSignature(OptionalValueSignatureAlt.OPTIONAL).withDefault(UnspecifiedValue.INSTANCE)
                .withTag("elevation");
        // Mode limited to 1..10, default 1. In the shader, 1 hides verticals and 2 hides
        // horizontals. 3 drops the solid surface. 4 and 5 keep only horizontals or only verticals,
        // with no surface. 6 and 7 add checkerboard filled squares, and 7 drops the surface. 8 to
        // 10 add pseudo-random filled squares with all lines, no verticals or no horizontals.
        params[3] = ColumnLayout.ranged(1.0, 10.0, EffectParameters.modeParam).withDefault(1);
        ca.f_2[] transparencyNames = new ca.f_2[2];
        transparencyNames[0] = new ca.f_2(0, "transparent");
        transparencyNames[1] = new ca.f_2(1, "opaque");
        // The shader tests transparencyMode==0. With 0, lines are blended over the pixel's
        // background color by colorLines alpha. With 1, lines are opaque; if colorLines alpha is
        // below 1, the line color is mixed with the source color at the hit point by 1 minus that
        // alpha (alpha 0.25 gives 75% source), and the brightest mix seen is kept.
        params[4] = EffectParameters.modeParam.named("transparencyMode").withExtras(da.b0_2.o1(transparencyNames));
        // Height scale, default 5. The shader's height() gives intensity*0.04*(mean of r,g,b minus
        // 0.5) and bounds the slab at maxZ = |intensity|*0.02. With 5, a white pixel rises to 0.1
        // and a black one sinks to -0.1, exactly the slab limits. A negative value flips the
        // relief.
        params[5] = ColumnLayout.withRange(-20.0, 20.0, EffectParameters.intensityParam.withDefault(5.0))
                .withSize(new ta.a_2(-200.0, 200.0)).unclamped().withGroup("elevation");
        // Grid density. The shader uses squareSize = 2/rezolution over a surface 2 units tall, so
        // 100 gives 100 rows of 0.02-unit squares. Columns follow the aspect ratio: a 1920x1080
        // source gives round(3.5556/0.02) = 178 columns, for a width of 3.56.
        params[6] = EffectParameters.resolutionParam.withDefault(100);
        // Line thickness. The shader compares the depth-scaled ray-to-edge distance with th =
        // 0.01*thickness, so the default 0.1 counts distances below 0.001 as a solid line hit.
        params[7] = EffectParameters.thicknessParam.withDefault(0.1);
        // Glow 0 keeps lines hard. Larger values widen the smoothstep fall-off from th to
        // th+0.1*glow and flatten the pow exponent 1-0.75*glow. The per-cell amounts add up in
        // glowAcc, which is clamped to 1 for the final line mix.
        params[8] = EffectParameters.glowParam.withDefault(0.0);
        // Used as the empty-space color only when the fog alpha is 0 and no background image is
        // specified.
        params[9] = EffectParameters.colorBackgroundParam;
        // Fog color. Any nonzero alpha replaces the background with the fog's rgb. It also fades
        // the result toward that rgb between nearDist = 2*(1-alpha) and twice that, measured from
        // the camera to the last triangle hit. Alpha 0.5 fades from 1 to 2 units.
        params[10] = EffectParameters.colorFogParam;
        // Line color, default DefaultShape.DEFAULT_LINES. Its alpha also drives the blending
        // chosen by transparencyMode.
        params[11] = EffectParameters.colorLinesParam.withDefault(DefaultShape.DEFAULT_LINES).withGroup("lighting");
        params[12] = EffectParameters.smoothenParam;
        params[13] = EffectParameters.viewTransformParam;
        FilterConfig matrix4 = EffectParameters.transformTemplateParam;
        // Model transform, priority 20, labeled Model. The default is the identity with a fourth
        // vector of (0,0,-1,1). The shader inverts this matrix and applies the inverse to the
        // camera at the origin and to each ray direction, so the grid is seen from that
        // transformed viewpoint.
        params[14] = matrix4.named("model3DTransform").withPriority(20).withLabel("Model")
                .withDefault(new linalg.Mat4(new linalg.FloatRect(1.0F, 0.0F, 0.0F, 0.0F), new linalg.FloatRect(0.0F, 1.0F, 0.0F, 0.0F),
                        new linalg.FloatRect(0.0F, 0.0F, 1.0F, 0.0F), new linalg.FloatRect(0.0F, 0.0F, -1.0F, 1.0F)));
        // Same template as the model transform, under a separate name. Its default is computed
        // below from the constants of the default model matrix.
        FilterConfig inverseModel = matrix4.named("inverseModel3DTransform");

        // inverse of the default model transform, built from 2x2 sub-determinants
        linalg.FloatRect invX = new linalg.FloatRect(1.0F, 0.0F, 0.0F, 0.0F);
        linalg.FloatRect invY = new linalg.FloatRect(0.0F, 1.0F, 0.0F, 0.0F);
        linalg.FloatRect invZ = new linalg.FloatRect(0.0F, 0.0F, 1.0F, 0.0F);
        linalg.FloatRect invW = new linalg.FloatRect(0.0F, 0.0F, 0.0F, 1.0F);
        // With these constants every top term is a product with a zero factor except top0, which
        // is 1.
        float top0 = 1.0F * 1.0F;
        float top1 = 0.0F * -1.0F;
        float top2 = 0.0F * 1.0F;
        float top3 = 0.0F * 0.0F;
        float top4 = 0.0F * -1.0F;
        float top5 = 1.0F * 0.0F;
        float top6 = 1.0F * 0.0F;
        float top7 = 0.0F * 0.0F;
        float top8 = -1.0F * 0.0F;
        float top9 = 1.0F * 0.0F;
        float top10 = 0.0F * 0.0F;
        float top11 = 0.0F * 0.0F;
        // Worked values: invX.x = top0 - top1 = 1 and invY.y = top0 - top1 = 1. Every other invX
        // and invY entry reduces to a sum of zero products.
        invX.x = top4 * 0.0F + (top3 * 0.0F + top0 * 1.0F) - (top5 * 0.0F + (top2 * 0.0F + 1.0F * top1));
        invX.y = (0.0F * top9 + (0.0F * top6 + 0.0F * top1)) - (0.0F * top8 + (0.0F * top7 + 0.0F * top0));
        invX.z = top10 * 0.0F + (top7 * 1.0F + top2 * 0.0F) - (0.0F * top11 + (top6 * 1.0F + top3 * 0.0F));
        invX.w = top11 * 0.0F + (top8 * 1.0F + top5 * 0.0F) - (0.0F * top10 + (1.0F * top9 + 0.0F * top4));
        invY.x = (0.0F * top5 + (0.0F * top2 + 0.0F * top1)) - (0.0F * top4 + (0.0F * top3 + 0.0F * top0));
        invY.y = top8 * 0.0F + (top7 * 0.0F + top0 * 1.0F) - (top9 * 0.0F + (top6 * 0.0F + top1 * 1.0F));
        invY.z = top11 * 0.0F + (top6 * 0.0F + top3 * 1.0F) - (top10 * 0.0F + (top7 * 0.0F + top2 * 1.0F));
        invY.w = top10 * 0.0F + (top9 * 0.0F + top4 * 1.0F) - (top11 * 0.0F + (top8 * 0.0F + top5 * 1.0F));
        // Only bottom10 is 1 here; every other bottom term has a zero factor.
        float bottom0 = 0.0F * 0.0F;
        float bottom1 = 0.0F * 0.0F;
        float bottom2 = 0.0F * 0.0F;
        float bottom3 = 0.0F * 1.0F;
        float bottom4 = 0.0F * 0.0F;
        float bottom5 = 0.0F * 1.0F;
        float bottom6 = 0.0F * 1.0F;
        float bottom7 = 0.0F * 0.0F;
        float bottom8 = 0.0F * 1.0F;
        float bottom9 = 0.0F * 0.0F;
        float bottom10 = 1.0F * 1.0F;
        float bottom11 = 0.0F * 0.0F;
        // Tracing the zeros gives invZ.z = bottom10 = 1, invZ.w = -(-1*bottom10) = 1 and invW.w =
        // bottom10 = 1, with the remaining invZ and invW entries 0. The default is therefore the
        // identity plus a 1 in invZ.w.
        invZ.x = bottom4 * 1.0F + (bottom3 * -1.0F + bottom0 * 0.0F) - (1.0F * bottom5 + (bottom2 * -1.0F + bottom1 * 0.0F));
        invZ.y = bottom9 * 1.0F + (bottom6 * -1.0F + bottom1 * 0.0F) - (bottom8 * 1.0F + (-1.0F * bottom7 + bottom0 * 0.0F));
        invZ.z = bottom10 * 1.0F + (bottom7 * 0.0F + bottom2 * 0.0F) - (1.0F * bottom11 + (bottom6 * 0.0F + bottom3 * 0.0F));
        invZ.w = (bottom11 * -1.0F + (0.0F * bottom8 + 0.0F * bottom5)) - (-1.0F * bottom10 + (0.0F * bottom9 + 0.0F * bottom4));
        invW.x = bottom1 * 0.0F + (bottom5 * 0.0F + bottom2 * 1.0F) - (bottom3 * 1.0F + (bottom0 * 0.0F + bottom4 * 0.0F));
        invW.y = bottom7 * 1.0F + (bottom0 * 0.0F + bottom8 * 0.0F) - (bottom1 * 0.0F + (bottom9 * 0.0F + bottom6 * 1.0F));
        invW.z = (bottom3 * 0.0F + (0.0F * bottom11 + bottom6 * 0.0F)) - (bottom7 * 0.0F + (bottom2 * 0.0F + 0.0F * bottom10));
        invW.w = bottom9 * 0.0F + (bottom4 * 0.0F + bottom10 * 1.0F) - (bottom5 * 0.0F + (bottom11 * 1.0F + bottom8 * 0.0F));
        // With these constants only 1.0F * invX.x survives, and invX.x is 1. The determinant is
        // therefore 1, and the divisions below leave every entry as computed.
        float determinant = 0.0F * invX.w + (0.0F * invX.z + (0.0F * invX.y + 1.0F * invX.x));
        params[15] = inverseModel.withDefault(new linalg.Mat4(
                new linalg.FloatRect(invX.x / determinant, invX.y / determinant, invX.z / determinant, invX.w / determinant),
                new linalg.FloatRect(invY.x / determinant, invY.y / determinant, invY.z / determinant, invY.w / determinant),
                new linalg.FloatRect(invZ.x / determinant, invZ.y / determinant, invZ.z / determinant, invZ.w / determinant),
                new linalg.FloatRect(invW.x / determinant, invW.y / determinant, invW.z / determinant, invW.w / determinant)));
        return params;
    }

    /**
     * Four presets. default calls wireframe with only source1. layers, grid and HUD add tilted
     * model transforms, a scaled view transform, and their own thickness and rezolution. grid uses
     * mode 3, so lines are drawn without a solid surface. HUD uses mode 8 for random filled
     * squares, with cyan lines, glow 0.023 and source1 as the background image.
     */
    @Override
    public final Effect createEffect(EffectModel model) {
        // Binds this maker under wireframe-raw in the model and registers its callbacks with the
        // model's lispEnv. Both happen before the variant expressions, which call wireframe, are
        // built into the effect.
        model.defineValue(this, "wireframe-raw");
        new EffectCallbacks(19, this).registerEffect(model.lispEnv);

        // the last Variant argument is the mask of flags left at their defaults
        return model.buildExpressionFromList(h6.a_2.F0(new Variant[]{
                new Variant("default", "(wireframe source1)", false, true, false, false, 52),

                new Variant("layers", "(wireframe source1"+
                        " :model3DTransform (mat4 (vec4 0.22727507 0.0 0.0 0.0) (vec4 0.0016815133 0.10494767 0.20159543 0.0) (vec4 0.0 -0.20160244 0.10494402 0.0) (vec4 0.0 0.0 -1.0 1.0))"+
                        " :viewTransform (mat3 (vec3 11.1 0.0 0.0) (vec3 0.0 11.1 -0.0) (vec3 0.0 0.0 1.0))"+
                        " :thickness 0.004"+
                        " :rezolution 180"+
                        " :intensity 5.0"+
                        ")",
                    false, false, false, false, 60),


                new Variant("grid", "(wireframe source1"+
                        " :mode 3"+
                        " :model3DTransform (mat4 (vec4 0.33321214 0.0 0.20532526 0.0) (vec4 -0.15693726 0.25237817 0.2546856 0.0) (vec4 -0.13239777 -0.29915562 0.2148617 0.0) (vec4 0.0 0.0 -1.0 1.0))"+
                        " :viewTransform (mat3 (vec3 2.6124828 0.0 -0.0) (vec3 0.0 2.6124828 0.0) (vec3 -0.09160765 -0.15319206 1.0))"+
                        " :thickness 0.025"+
                        " :rezolution 64"+
                        ")",
                    false, false, false, false, 60),

                new Variant("HUD", "(wireframe source1"+
                        " :mode 8"+
                        " :model3DTransform (mat4 (vec4 0.20446908 0.0 -0.14138491 0.0) (vec4 0.11800891 0.13691364 0.17066298 0.0) (vec4 0.07786907 -0.20748967 0.112613276 0.0) (vec4 0.0 0.0 -1.0 1.0))"+
                        " :thickness 0.005273437499999999"+
                        " :viewTransform (mat3 (vec3 2.6124828 0.0 0.0) (vec3 0.0 2.6124828 -0.0) (vec3 -0.01592406 -0.11608268 1.0))"+
                        " :rezolution 45"+
                        " :smoothen 0.0"+
                        " :sourceBkg source1"+
                        " :colorLines (rgba 0.0 1.0 1.0 1.0)"+
                        " :glow 0.023"+
                        ")",
                    false, false, false, false, 60)


        }));
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    /**
     * The base effect is listed as Free; getPlusVariant below supplies a Plus-tier counterpart.
     */
    @Override
    public final Availability getPriceTier() {
        return Availability.Free;
    }

    /**
     * Applying and naming both delegate to EffectMakerDefaults; the class keeps no per-effect
     * instance state.
     */
    @Override
    public final void applyEffect(Effect effect, EffectModel model) {
        EffectMakerDefaults.applyEffect(effect, model);
    }

    @Override
    public final String getName2() {
        return EffectMakerDefaults.nameOf(this);
    }

    /**
     * Supplies GLSL helpers alongside the main body. height() turns a color into relief.
     * distSegSeg returns the closest point on the first segment plus the distance between two
     * segments, clamping both parameters to 0..1 and falling back to the first segment's P0 when
     * the lines are nearly parallel (D < 0.00001). distSegSegZ divides that distance by the
     * point's depth along dir, and returns 1e10 when the depth is under 0.0001.
     */
    @Override
    public final List<String> getExtraInputs() {
        // Dividing by depth turns the distance into a projected size. A point 2 units ahead with a
        // raw distance of 0.004 scores 0.002, so the comparison with th keeps lines a similar
        // on-screen width near and far.
        return h6.a_2.F0(new String[]{
            "#define SMALL_NUM 0.00001            ",

          "float height(float intensity, vec4 color) {\n"+
          "    return intensity*0.04* ((color.r + color.g + color.b)/3.0 - 0.5);\n"+
          "}",

          "bool close(float a, float b) {\n"+
          "    return abs(a-b) < 0.00001;\n"+
          "}            ",

        "vec4 distSegSeg(vec3 S1P0, vec3 S1P1, vec3 S2P0, vec3 S2P1) {\n"+
        "    vec3 u = S1P1 - S1P0;\n"+
        "    vec3 v = S2P1 - S2P0;\n"+
        "    vec3 w = S1P0 - S2P0;\n"+
        "    float a = dot(u,u);         // always >= 0\n"+
        "    float b = dot(u,v);\n"+
        "    float c = dot(v,v);         // always >= 0\n"+
        "    float d = dot(u,w);\n"+
        "    float e = dot(v,w);\n"+
        "    float D = a*c - b*b;        // always >= 0\n"+
        "    float sc, sN, sD = D;       // sc = sN / sD, default sD = D >= 0\n"+
        "    float tc, tN, tD = D;       // tc = tN / tD, default tD = D >= 0\n"+
        "\n"+
        "    // compute the line parameters of the two closest points\n"+
        "    if (D < SMALL_NUM) { // the lines are almost parallel\n"+
        "        sN = 0.0;         // force using point P0 on segment S1\n"+
        "        sD = 1.0;         // to prevent possible division by 0.0 later\n"+
        "        tN = e;\n"+
        "        tD = c;\n"+
        "    }\n"+
        "    else {                 // get the closest points on the infinite lines\n"+
        "        sN = (b*e - c*d);\n"+
        "        tN = (a*e - b*d);\n"+
        "        if (sN < 0.0) {        // sc < 0 => the s=0 edge is visible\n"+
        "            sN = 0.0;\n"+
        "            tN = e;\n"+
        "            tD = c;\n"+
        "        }\n"+
        "        else if (sN > sD) {  // sc > 1  => the s=1 edge is visible\n"+
        "            sN = sD;\n"+
        "            tN = e + b;\n"+
        "            tD = c;\n"+
        "        }\n"+
        "    }\n"+
        "\n"+
        "    if (tN < 0.0) {            // tc < 0 => the t=0 edge is visible\n"+
        "        tN = 0.0;\n"+
        "        // recompute sc for this edge\n"+
        "        if (-d < 0.0)\n"+
        "            sN = 0.0;\n"+
        "        else if (-d > a)\n"+
        "            sN = sD;\n"+
        "        else {\n"+
        "            sN = -d;\n"+
        "            sD = a;\n"+
        "        }\n"+
        "    }\n"+
        "    else if (tN > tD) {      // tc > 1  => the t=1 edge is visible\n"+
        "        tN = tD;\n"+
        "        // recompute sc for this edge\n"+
        "        if ((-d + b) < 0.0)\n"+
        "            sN = 0.0;\n"+
        "        else if ((-d + b) > a)\n"+
        "            sN = sD;\n"+
        "        else {\n"+
        "            sN = (-d +  b);\n"+
        "            sD = a;\n"+
        "        }\n"+
        "    }\n"+
        "    // finally do the division to get sc and tc\n"+
        "    sc = (abs(sN) < SMALL_NUM ? 0.0 : sN / sD);\n"+
        "    tc = (abs(tN) < SMALL_NUM ? 0.0 : tN / tD);\n"+
        "\n"+
        "    // get the difference of the two closest points\n"+
        "    vec3 dP = w + (sc * u) - (tc * v);  // =  S1(sc) - S2(tc)\n"+
        "\n"+
        "    return vec4(S1P0+sc*u, length(dP));   // return the closest distance\n"+
        "}",


      "vec4 distSegSegZ(vec3 S1P0, vec3 S1P1, vec3 S2P0, vec3 S2P1, vec3 cameraPos, vec3 dir) {\n"+
        "    vec4 d = distSegSeg(S1P0, S1P1, S2P0, S2P1);\n"+
        "    float Z = dot(dir, d.xyz-cameraPos);\n"+
        "    return vec4(d.xyz, Z<0.0001 ? 1e10 : d.w/Z);\n"+
        "}            ",

        "vec4 getBackground(vec2 pos) {\n"+
        "    return vec4(0.0, 0.0, 0.0, 1.0);\n"+
        "}"

        });
    }



    /**
     * The generated wireframe() first builds a ray. The camera at the origin and the normalized
     * direction (pos.x, pos.y, -1) are both moved by the inverse model matrix. The ray is then
     * clipped with the slab method against a box of ±surfaceWidth/2 in x, ±1 in y and
     * ±(maxZ+0.0001) in z, giving entry k1 and exit k2. When k1>k2 the ray misses and the pixel
     * gets the fog color, the background image or colorBkg.
     */
    @Override
    public final String getShaderSource(Environment2 engine) {
        // Inside the box the loop visits one grid cell per pass, at most 1000 passes. It finds the
        // cell under p, moving to the neighbour when p is within 0.0001 of a cell edge and heading
        // across it. It samples the four corner heights and tests the two triangles split along
        // the B-C diagonal. It also measures depth-scaled distances to the enabled cell edges
        // within the surface bounds. Finally it advances k by the smaller ray distance to the next
        // x or y grid line.
        String body = "\n"+
        "        vec4 wireframe(vec2 pos, vec2 outPos, float intensity, int mode, int rezolution, \n"+
        "            float thickness, float glow,\n"+
        "            mat4 model3DTransform, vec2 sourceDim, vec2 sourceElevationDim, \n"+
        "            int sourceBkg_specified, int sourceElevation_specified,\n"+
        "            int transparencyMode,\n"+
        "            vec4 colorBkg, vec4 colorLines, vec4 colorFog\n"+
        "    ) {\n"+
        "            \n"+
        "            vec4 backgroundColor = vec4(0.0, 0.0, 0.0, 1.0);\n"+
        "        \n"+
        "            float D = 1.0;\n"+
        "            vec3 cameraPos = vec3(0., 0., 0.);\n"+
        "//            cameraPos = mat3(model3DTransform) * cameraPos;\n"+
        "            mat4 m = inverse(model3DTransform);\n"+
        "            cameraPos = (m * vec4(cameraPos, 1.)).xyz;\n"+
        "            vec3 dir = normalize(vec3(pos.x*D, pos.y*D, -1.0));\n"+
        "            dir = mat3(m) * dir;\n"+
        "        \n"+
        "            bool heightMap = sourceElevation_specified==1;\n"+
        "        \n"+
        "            float maxZ = abs(intensity)*0.02;\n"+
        "            float ratio = heightMap ? (sourceElevationDim.x/sourceElevationDim.y) : (sourceDim.x/sourceDim.y);\n"+
        "            float dk = heightMap ? 2.0/sourceElevationDim.y : 2.0/sourceDim.y;\n"+
        "            vec3 step = dir * dk;\n"+
        "        \n"+
        "            float squareSize = 2.0/float(rezolution);\n"+
        "            //maxZ += squareSize; can't understand this, though adding glow distance would make sense\n"+
        "            float surfaceWidth = round((2.0*ratio)/squareSize)*squareSize;\n"+
        "            float surfaceHeight = 2.0;\n"+
        "            float countX = floor(surfaceWidth/squareSize+0.5);\n"+
        "            float countY = float(rezolution);\n"+
        "        \n"+
        "            float k1 = 0.0;\n"+
        "            float k2 = 100000000.0;\n"+
        "        \n"+
        "            if (dir.x!=0.0) {\n"+
        "                float s = sign(dir.x);\n"+
        "                float k3 = (-s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n"+
        "                float k4 = (s*surfaceWidth/2.0-cameraPos.x)/dir.x;\n"+
        "                k1 = max(k1, k3);\n"+
        "                k2 = min(k2, k4);\n"+
        "            }\n"+
        "        \n"+
        "            if (dir.y!=0.0) {\n"+
        "                float s = sign(dir.y);\n"+
        "                float k3 = (-s-cameraPos.y)/dir.y;\n"+
        "                float k4 = (s-cameraPos.y)/dir.y;\n"+
        "                k1 = max(k1, k3);\n"+
        "                k2 = min(k2, k4);\n"+
        "            }\n"+
        "        \n"+
        "            float maxZ2 = maxZ+0.0001; // prevent flickering on edge case\n"+
        "            if (dir.z!=0.0) {\n"+
        "                float s = sign(dir.z);\n"+
        "                float k3 = (-s*maxZ2-cameraPos.z)/dir.z;\n"+
        "                float k4 = (s*maxZ2-cameraPos.z)/dir.z;\n"+
        "                k1 = max(k1, k3);\n"+
        "                k2 = min(k2, k4);\n"+
        "            }\n"+
        "        \n"+
        "            if (k1>k2) return colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__(outPos) : colorBkg;\n"+
        "        //    if (k1>k2) return backgroundColor;\n"+
        "        \n"+
        "            float k = k1;\n"+
        "            vec3 p = cameraPos + k*dir;\n"+
        "        \n"+
        "            vec4 color = colorFog.a!=0.0 ? vec4(colorFog.rgb, 1.0) : sourceBkg_specified==1 ? __sourceBkg__(outPos) : colorBkg; //backgroundColor;\n"+
        "            float h = 0.0;\n"+
        "            float dz = 0.0;\n"+
        "            float prevDz;\n"+
        "            vec4 prevColor;\n"+
        "            float prevH;\n"+
        "            bool stop;\n"+
        "        \n"+
        "            float intersected = 0.0;\n"+
        "            float intersDist = 1e9;\n"+
        "            vec3 triangleIntersection;\n"+
        "            \n"+
        "            vec4 outColor = vec4(0.0, 0.0, 0.0, 0.0);//color; //backgroundColor;\n"+
        "            vec2 nextLines = sign(dir.xy)*squareSize/2.0; //vec2(sign(dir.x)*squareSize, sign(dir.y)*squareSize)/2.0;\n"+
        "        int maxIter = 1000;\n"+
        "            float frameDist = 1e10;\n"+
        "            float th = 0.01*thickness;\n"+
        "            float glowAcc = 0.0;\n"+
        "            bool transparentToBackground = transparencyMode==0; // transparency acts either with relation to the background or to the source image mapped to the height map\n"+
        "            float underlyingColor = transparentToBackground ? 0.0 : 1.0-colorLines.a;\n"+
        "            vec4 frameColor = transparentToBackground\n"+
        "                ? vec4(mix(color.rgb, colorLines.rgb, colorLines.a), color.a)\n"+
        "                : (underlyingColor==0.0 ? colorLines : vec4(0.0, 0.0, 0.0, 1.0));\n"+
        "        \n"+
        "            // modes\n"+
        "            bool horizontals = true;\n"+
        "            bool verticals = true;\n"+
        "            bool solidSurface = true;\n"+
        "        \n"+
        "            if (mode==1) verticals = false;\n"+
        "            else if (mode==2) horizontals = false;\n"+
        "            else if (mode==3) solidSurface = false;\n"+
        "            else if (mode==4) { solidSurface = false; verticals = false; }\n"+
        "            else if (mode==5) { solidSurface = false; horizontals = false; }\n"+
        "            else if (mode==7) { solidSurface = false; }\n"+
        "            else if (mode==8) { }\n"+
        "            else if (mode==9) { verticals = false; }\n"+
        "            else if (mode==10) { horizontals = false; }\n"+
        "        \n"+
        "            while (intersected<1.0 && k<=k2 && maxIter>0) {\n"+
        "                // compute pixel center\n"+
        "                float indexX = (p.x+surfaceWidth/2.0)/squareSize;\n"+
        "                float indexY = (p.y+surfaceHeight/2.0)/squareSize;\n"+
        "        \n"+
        "                float fX = fract(indexX);\n"+
        "                float fY = fract(indexY);\n"+
        "                vec2 squareCenter;\n"+
        "        \n"+
        "                if (fX>0.9999 && dir.x>0.0) squareCenter.x = (ceil(indexX)+0.5)*squareSize;\n"+
        "                else if (fX<0.0001 && dir.x<0.0) squareCenter.x = (floor(indexX)-0.5)*squareSize;\n"+
        "                else squareCenter.x = (floor(indexX)+0.5)*squareSize;\n"+
        "                squareCenter.x -= surfaceWidth/2.0;\n"+
        "        \n"+
        "                if (fY>0.9999 && dir.y>0.0) squareCenter.y = (ceil(indexY)+0.5)*squareSize;\n"+
        "                else if (fY<0.0001 && dir.y<0.0) squareCenter.y = (floor(indexY)-0.5)*squareSize;\n"+
        "                else squareCenter.y = (floor(indexY)+0.5)*squareSize;\n"+
        "                squareCenter.y -= surfaceHeight/2.0;\n"+
        "                //        squareCenter = p;\n"+
        "        \n"+
        "                vec2 bottomLeft = squareCenter - vec2(squareSize, squareSize)/2.0;\n"+
        "        \n"+
        "                bool square = false;\n"+
        "                if (mode==6 || mode==7) {\n"+
        "                    if (mod(floor(bottomLeft.x/squareSize)+floor(bottomLeft.y/squareSize), 2.0)==0.0) square = true;\n"+
        "                }\n"+
        "                else if (mode>=8) {\n"+
        "                    float rnd = sin(floor(bottomLeft.x/squareSize)*78.0+4.0)*sin(floor(bottomLeft.y/squareSize)*45.0+44.0);\n"+
        "                    if (fract(rnd*10.0)<0.1) { square = true; }\n"+
        "                }\n"+
        "                bool triangles = (solidSurface || square) && (abs(squareCenter.x)<surfaceWidth/2.0 && abs(squareCenter.y)<surfaceHeight/2.0);\n"+
        "        \n"+
        "                // compute triangles intersection\n"+
        "                //float inters = getFrameDistance(bottomLeft, squareSize, p, dir, intensity, heightMap);\n"+
        "        \n"+
        "        \n"+
        "                // compute height and color\n"+
        "                triangleIntersection = vec3(INF, INF, INF);\n"+
        "                vec4 frameDistVec = vec4(0.0, 0.0, 0.0, 1e9);\n"+
        "                {\n"+
        "                    vec3 origin = p;\n"+
        "                    vec2 p = bottomLeft;\n"+
        "                    float step = squareSize;\n"+
        "                    vec2 s = vec2(step, 0.0);\n"+
        "                    vec2 p11 = p+s.xx;\n"+
        "            \n"+
        "                    vec4 c00 = heightMap ? __sourceElevation__(p) : __source__(p);\n"+
        "                    float h00 = height(intensity, c00);\n"+
        "                    vec3 A = vec3(p, h00);\n"+
        "            \n"+
        "                    vec4 c10 = heightMap ? __sourceElevation__(p+s): __source__(p+s);\n"+
        "                    float h10 = height(intensity, c10);\n"+
        "                    vec3 B = vec3(p+s, h10);\n"+
        "            \n"+
        "                    vec4 c01 = heightMap ? __sourceElevation__(p+s.yx): __source__(p+s.yx);\n"+
        "                    float h01 = height(intensity, c01);\n"+
        "                    vec3 C = vec3(p+s.yx, h01);\n"+
        "            \n"+
        "                    vec4 c11 = heightMap ? __sourceElevation__(p11): __source__(p11);\n"+
        "                    float h11 = height(intensity, c11);\n"+
        "                    vec3 D = vec3(p11, h11);\n"+
        "            \n"+
        "                    if (triangles) { // compute triangle intersections\n"+
        "                        float dzx1 = (h10-h00)/step;\n"+
        "                        float dzy1 = (h01-h00)/step;\n"+
        "                        float k1 = (h00-origin.z + (origin.x-p.x)*dzx1 + (origin.y-p.y)*dzy1) / (dir.z - dir.x*dzx1 - dir.y*dzy1);\n"+
        "            \n"+
        "                        float dzx2 = -(h01-h11)/step;\n"+
        "                        float dzy2 = -(h10-h11)/step;\n"+
        "                        float k2 = (h11-origin.z + (origin.x-p11.x)*dzx2 + (origin.y-p11.y)*dzy2) / (dir.z - dir.x*dzx2 - dir.y*dzy2);\n"+
        "            \n"+
        "                        if (k1>0.0) {\n"+
        "                            vec3 intersection = origin + k1*dir;\n"+
        "                            vec2 relInt = intersection.xy-p.xy;\n"+
        "                            if (relInt.x>=0.0 && relInt.x<=step && relInt.y>=0.0 && relInt.y<=step && step-relInt.x>=relInt.y) {\n"+
        "                                triangleIntersection = intersection;\n"+
        "                            }\n"+
        "                        }\n"+
        "                        if (k2>0.0) {\n"+
        "                            vec3 intersection = origin + k2*dir;\n"+
        "                            vec2 relInt = intersection.xy-p.xy;\n"+
        "                            if (relInt.x>=0.0 && relInt.x<=step && relInt.y>=0.0 && relInt.y<=step && step-relInt.x<=relInt.y) {\n"+
        "                                triangleIntersection = intersection;\n"+
        "                            }\n"+
        "                        }\n"+
        "                    }\n"+
        "            \n"+
        "                    vec3 inf = origin + 1e6 * dir;\n"+
        "                    //float frameDistVec = min(distSegSegZ(origin, inf, A, B, cameraPos, dir), distSegSegZ(origin, inf, C, D, cameraPos, dir));\n"+
        "                    float W = surfaceWidth/2.0+0.00001;\n"+
        "                    float H = surfaceHeight/2.0+0.00001;\n"+
        "                    if (horizontals) {\n"+
        "                        vec4 fdAB = distSegSegZ(origin, inf, A, B, cameraPos, dir);\n"+
        "                        if (p.y>=-H && p.x>=-W && p11.x<=W && fdAB.w<frameDistVec.w) frameDistVec = fdAB;\n"+
        "                        vec4 fdCD = distSegSegZ(origin, inf, C, D, cameraPos, dir);\n"+
        "                        if (p11.y<=H && p.x>=-W && p11.x<=W && fdCD.w<frameDistVec.w) frameDistVec = fdCD;\n"+
        "                    }\n"+
        "                    if (verticals) {\n"+
        "                        vec4 fdAC = distSegSegZ(origin, inf, A, C, cameraPos, dir);\n"+
        "                        if (p.x>=-W && p.y>=-H && p11.y<=H && fdAC.w<frameDistVec.w) frameDistVec = fdAC;\n"+
        "                        vec4 fdBD = distSegSegZ(origin, inf, B, D, cameraPos, dir);\n"+
        "                        if (p11.x<=W && p.y>=-H && p11.y<=H && fdBD.w<frameDistVec.w) frameDistVec = fdBD;\n"+
        "                    }\n"+
        "                }\n"+
        "                mat3 inters = mat3(frameDistVec.xyz, triangleIntersection, vec3(frameDistVec.w, 0.0, 0.0));\n"+
        "                //mat3 inters = getFrameDistanceZ(bottomLeft, squareSize, p, dir, intensity, heightMap, cameraPos, surfaceWidth, surfaceHeight, horizontals, verticals, triangles);\n"+
        "        \n"+
        "                //if (square && inters[1].x!=INF) { frameDist = 0.0; frameColor = u_Color1; break; }\n"+
        "        \n"+
        "                intersDist = (square && inters[1].x!=INF) ? 0.0 : inters[2].x;\n"+
        "                \n"+
        "                if (intersDist<frameDist) {\n"+
        "                    frameDist = intersDist;\n"+
        "                    if (underlyingColor>0.0) {\n"+
        "                        vec4 currentColor = mix(colorLines, __source__(inters[0].xy), underlyingColor);\n"+
        "                        if (length(currentColor.rgb)>length(frameColor.rgb)) frameColor.rgb = currentColor.rgb;\n"+
        "                    }\n"+
        "                    if (square && inters[1].x!=INF) break;\n"+
        "                }\n"+
        "        \n"+
        "                if (intersDist<th) break; // solid hit\n"+
        "                else {\n"+
        "                    glowAcc += 1.0 * pow(th/intersDist, 1.0-glow*0.75)*smoothstep(th+0.1*glow, th, intersDist);\n"+
        "                }\n"+
        "        \n"+
        "                if (solidSurface && inters[1].x!=INF) break;\n"+
        "        \n"+
        "        //        // compute triangles intersection\n"+
        "        //        if (solidSurface || u_Mode>=6) {\n"+
        "        //            if (trianglesIntersection(bottomLeft, squareSize, p, dir, intensity, heightMap)) {\n"+
        "        //                if (u_Mode==6 || u_Mode==7) {\n"+
        "        //                    if (mod(floor(bottomLeft.x/squareSize)+floor(bottomLeft.y/squareSize), 2.0)==0.0) { frameDist = 0.0; frameColor = u_Color1; break; }\n"+
        "        //                }\n"+
        "        //                else if (u_Mode>=8) {\n"+
        "        //                    float rnd = sin(floor(bottomLeft.x/squareSize)*78.0+4.0)*sin(floor(bottomLeft.y/squareSize)*45.0+44.0);\n"+
        "        //                    if (fract(rnd*10.0)<0.1) { frameDist = 0.0; frameColor = u_Color1; break; }\n"+
        "        //                }\n"+
        "        //                if (solidSurface) break;\n"+
        "        //            }\n"+
        "        //        }\n"+
        "        \n"+
        "                // advance\n"+
        "                vec2 next = squareCenter.xy + nextLines;\n"+
        "                vec2 deltaK = (next-p.xy)/dir.xy;\n"+
        "                float minK = min(deltaK.x, deltaK.y); //if (minK<0.0001) minK = max(deltaK.x, deltaK.y);\n"+
        "                k += minK;\n"+
        "                p += minK*dir;\n"+
        "                --maxIter;\n"+
        "            }\n"+
        "        //if (maxIter<=0) return vec4(0.0, 0.0, 1.0, 1.0);\n"+
        "        \n"+
        "            outColor = mix(color, vec4(outColor.rgb, color.a), outColor.a);\n"+
        "            //if (abs(p.x)>surfaceWidth/2.0 || abs(p.y)>surfaceHeight/2.0) outColor = vec4(1.0, 0.0, 0.0, 1.0);\n"+
        "        \n"+
        "            //frame\n"+
        "            float frameK = frameDist<th ? 1.0 : clamp(glowAcc, 0.0, 1.0);//1.0 * pow(th/frameDist, 1.0-u_Glow*0.0075)*smoothstep(th+0.001*u_Glow, th, frameDist); //clamp(0.001/(frameDist+0.0001*u_Thickness), 0.0, 1.0));\n"+
        "            outColor = mix(outColor, frameColor, frameK);\n"+
        "            \n"+
        "            if (colorFog.a!=0.0) {\n"+
        "                float nearDist = 2.0 * (1.-colorFog.a);\n"+
        "                float farDist = 2.*nearDist;\n"+
        "                float kFog = smoothstep(nearDist, farDist, length(cameraPos-triangleIntersection));\n"+
        "                outColor.rgb = mix(outColor.rgb, colorFog.rgb, kFog);\n"+
        "            }\n"+
        "        \n"+
        "            return outColor;\n"+
        "        \n"+
        "        \n"+
        "        //    return mix(mix(vec4(length(cross(dir, vec3(0.0, 0.0, 1.0))), 1.0-length(cross(dir, vec3(0.0, 0.0, 1.0))), 0.0, 1.0), getBackground(pos), 0.5), wireColor, intersected);\n"+
        "        }\n"+
        "        ";

        // Exits: a distance below th is a line hit. With the solid surface on, any triangle hit
        // stops the ray, so lines behind it show the background color. On filled squares a
        // triangle hit sets the distance to 0, so with positive thickness the square gets
        // frameColor. Otherwise glowAcc collects glow. The result mixes the background toward
        // frameColor by 1 on a hit, or by clamped glowAcc, then adds fog.
        return q6.e_2.i1(body);
    }


    /**
     * Wraps this maker as a ProxyEffect with Plus availability through
     * EffectMakerDefaults.withAvailability.
     */
    public final ProxyEffect getPlusVariant() {
        return EffectMakerDefaults.withAvailability(this, Availability.Plus);
    }
}
