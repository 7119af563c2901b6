/*
 * Describes a hexagonal-cube pattern to the effect system. The constructor hands the input list to
 * ShaderInputs, createEffect builds a list of preset expressions, and the two shader methods
 * supply GLSL text. The main shader splits each hex cell into three 120-degree faces coloured from
 * color1, color2 and color3, and draws a border band. It shades the faces toward the border with
 * colorShadow and can shift each face's colour by its cell index.
 */
package app.pattern;

import app.effect.ShaderInputs;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EffectMaker;
import app.effects2.EffectModel;
import app.effects2.Variant;
import app.ui2.ComposeHelpersKt;
import expr.ColorPalette;
import expr.EffectParameters;
import expr.Environment2;
import expr.OptionalValueSignatureAlt;
import expr.UnspecifiedValue;
import app.compose.ColumnLayout;
import billing.Availability;
import util.ListUtils;

import java.util.List;
import java.util.Map;

public final class HexCubesEffect extends ShaderInputs implements EffectMaker {
    public static final HexCubesEffect INSTANCE = new HexCubesEffect();

    /**
     * Builds the input array the constructor passes to ShaderInputs. Each entry is a shared
     * library parameter refined with a label, seed, default value or tags.
     */
    private static Object[] createInputs() {
        Map colorsByName = ColorPalette.colorsByName;
        // A thickness default of 0.0 makes the shader's border band zero wide, so only the faces
        // show until thickness is raised.
        return new Object[]{
                EffectParameters.imageSourceMapped.withType(OptionalValueSignatureAlt.DEFAULT)
                        .withValueOf(UnspecifiedValue.INSTANCE),
                EffectParameters.color1Param.withLabel("left").withSeed("left color")
                        .withValueOf(DefaultShape.L).withAddedTags("color"),
                EffectParameters.color2Param.withLabel("right").withSeed("right color")
                        .withValueOf(DefaultShape.J).withAddedTags("color"),
                EffectParameters.color3Param.withLabel("top").withSeed("top color")
                        .withValueOf(DefaultShape.O).withAddedTags("color"),
                EffectParameters.thicknessParam.withValueOf(0.0),
                EffectParameters.borderColorParam.withValueOf(DefaultShape.G)
                        .withAddedTags("color"),

                EffectParameters.colorShadowParam
                        .withValueOf(DefaultShape.P)
                        .withReplacedTags("extra", "color"),
                EffectParameters.colorOffsetParam
                        .withValueOf(DefaultShape.P)
                        .withReplacedTags("extra", "color"),
                ColumnLayout.withScale(0.2, EffectParameters.viewTransformParam)
        };
    }

    public HexCubesEffect() {
        super(createInputs());
    }

    @Override
    public Effect createEffect(EffectModel model) {
        // The name given here is also the head symbol of every preset expression below.
        model.defineValue(this, "hex-cubes");
        // Each Variant pairs a name with an expression calling hex-cubes with keyword overrides.
        // For example, "blue" sets three face colours and thickness 0.05, which the shader halves
        // to a 0.025 border band.
        return model.buildExpressionFromList(ListUtils.listOfNonNull(new Variant[]{
                new Variant("default", "(hex-cubes)", false, true, false, false, 52),
                new Variant("blue", "(hex-cubes :color1 (rgba 0.15686275 0.2901961 0.39215687 1.0) :color2 (rgba 0.2784314 0.4862745 0.6431373 1.0) :color3 (rgba 0.7411765 0.84313726 0.9529412 1.0) :thickness 0.05)", false, false, false, false, 60),
                new Variant("shaded", "(hex-cubes :color3 (rgba 0.9566135 0.98468244 0.8554312 1.0) :color2 (rgba 0.41926488 0.62722063 0.7841683 1.0) :color1 (rgba 0.47072235 0.13713959 0.23350793 1.0) :modelTransform (mat3-scale-uniform 0.33) :colorShadow (rgba 0.0 0.0 0.0 0.31851834))", false, false, false, false, 60),
                new Variant("gradient", "(hex-cubes :color1 (rgba 1.0 1.0 0.20 1.0) :color2 (rgba 0.8805523 0.32288092 0.6975032 1.0) :color3 (rgba 0.6357569 0.85549945 0.9614071 1.0) :colorOffset (rgba 0.9565263 0.62315893 0.66642785 0.2985138) :thickness 0.025)", false, false, false, false, 60)
        }));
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
    public List<String> getExtraInputs() {
        // Supplies helper GLSL used by the main function. reflectFloat folds any value into 0..1
        // as a triangle wave of period 2, so 1.2 becomes 0.8 and -0.3 becomes 0.3 with GLSL's
        // floor-based mod. reflectFloat is listed before reflectVec4, which calls it, because GLSL
        // needs a function declared before its call.
        return ListUtils.listOfNonNull(new String[]{
                "float reflectFloat(float x) {\n" +
                        "    return 1.0-abs(mod(x, 2.)-1.0);\n" +
                        "}",
                "vec4 reflectVec4(vec4 u) {           \n" +
                        "    return vec4(reflectFloat(u.x), reflectFloat(u.y), reflectFloat(u.z), reflectFloat(u.a)); \n" +
                        "}"
        });
    }

    /**
     * When source_specified is 1, the input image sampled at uv is merged with the pattern, which
     * is passed as mergeColor's second argument, the same position the shadow takes over the face
     * colour.
     */
    @Override
    public String getShaderSource(Environment2 environment) {
        // hexPolarBorderCoords gives an angle in x, a border distance in y and the cell id in zw.
        // The angle is shifted by PI/6 and wrapped, so the faces split at PI2_3 and twice it. Each
        // face adds its own axis index times one colorOffset channel, minus 0.5, scaled by alpha
        // squared, and reflectVec4 keeps the result in range. shadowK is 1 at the border edge and
        // 0 at hex.y = 0.5. With thickness 0.05 and hex.y 0.2625 it is 0.2375 / 0.475 = 0.5.
        return "vec4 hexCubes(vec2 uv, vec2 outPos, int source_specified, float thickness, vec4 borderColor, vec4 colorShadow, vec4 colorOffset, vec4 color1, vec4 color2, vec4 color3) {\n" +
                "" +
                "    vec2 u = uv;\n" +
                "    \n" +
                "    vec4 col; \n" +
                "\n" +
                "    vec4 hex = hexPolarBorderCoords(u);\n" +
                "    float borderSize = thickness*0.5;\n" +
                "    if (hex.y<borderSize) return borderColor;\n" +
                "    float angle = mod(hex.x + PI2 + PI/6.0, PI2);\n" +
                "    vec2 id = hex.zw;\n" +
                "    float topIndex = id.y;\n" +
                "    float rightIndex = id.x-id.y*0.5;\n" +
                "    float leftIndex = id.x+id.y*0.5;\n" +
                "    \n" +
                "    float gradientStrength = colorOffset.a*colorOffset.a;\n" +
                "\n" +
                "    if (angle<PI2_3) col = reflectVec4(color2 + vec4(colorOffset.r*rightIndex-0.5, 0.0, 0.0, 0.0) * gradientStrength);\n" +
                "    else if (angle<2.*PI2_3) col = reflectVec4(color1 + vec4(0.0, colorOffset.g*leftIndex-0.5, 0.0, 0.0) * gradientStrength);\n" +
                "    else col = reflectVec4(color3 + vec4(0.0, 0.0, colorOffset.b*topIndex-0.5, 0.0) * gradientStrength);\n" +
                "    \n" +
                "    float shadowK = (0.5-hex.y)/(0.5-borderSize);\n" +
                "    vec4 sCol = vec4(colorShadow.rgb, colorShadow.a*shadowK);\n" +
                "    col = mergeColor(col, sCol);\n" +
                "    \n" +
                "    if (source_specified==1) {\n" +
                "        col = mergeColor(__source__(uv), col);\n" +
                "    }\n" +
                "               \n" +
                "    return col;\n" +
                "}";
    }
}
