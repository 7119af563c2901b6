/*
 * Defines the tile-combine shader node, which fills the image with a repeating tiling of the two
 * sources in rows, columns or a checkerboard, with a border colour between tiles. createParameters
 * declares eight parameters, including the mode with three named choices; createEffect uses a
 * checkerboard as the second source, and getOutputPort tags the output with the Pro tier.
 */
package app.shader.nodes;

import java.util.Map;

import app.compose.ColumnLayout;
import app.effect.GLImageProcedure;
import app.effects2.DefaultShape;
import app.effects2.Effect;
import app.effects2.EditSession;
import app.effects2.EffectMaker;
import app.effects2.ProxyEffect;
import app.ui2.ComposeHelpersKt;
import checks.NullChecks;
import expr.Environment2;
import expr.EffectParameters;
import expr.FilterConfig;
import maps.MapUtils;
import billing.Availability;
import tuples.Flow;

public final class TileCombineNode extends GLImageProcedure implements EffectMaker {

    public static final TileCombineNode INSTANCE;
    static {
        TileCombineNode codeNode = new TileCombineNode();
        INSTANCE = codeNode;
    }

    public TileCombineNode() {
        super(createParameters());
    }

    private static FilterConfig[] createParameters() {
        FilterConfig namedExpression1 = EffectParameters.source1Mapped;
        FilterConfig namedExpression2 = EffectParameters.source2Mapped;
        FilterConfig namedExpression3 = EffectParameters.modeParam;
        // Mode values 0, 1 and 2 are labelled rows, columns and checkerboard, matching the
        // shader's mode==0 branch, mode==1 branch and final else; any other mode falls into the
        // checkerboard branch.
        Map map = MapUtils.choicesFrom(new Flow[]{new Flow(0, "rows"), new Flow(1, "columns"), new Flow(2, "checkerboard")});
        namedExpression3 = namedExpression3.withExtras(map);
        FilterConfig namedExpression4 = EffectParameters.thicknessParam;
        // Thickness is clamped to 0..1. In the checkerboard branch the tile interior half-width is
        // b = 1 - thickness, so a thickness of 1 leaves b at 0.
        FilterConfig clampedThickness = ColumnLayout.clamped(0.0d, 1.0d, namedExpression4);
        FilterConfig namedExpression5 = EffectParameters.colorBorderParam;
        namedExpression5 = namedExpression5.withValueOf(DefaultShape.defaultBorderColor);
        FilterConfig namedExpression6 = EffectParameters.shadowsParam;
        FilterConfig clampedShadows = ColumnLayout.clamped(0.0d, 1000.0d, namedExpression6);
        FilterConfig namedExpression7 = EffectParameters.aspectRatioParam;
        FilterConfig namedExpression8 = EffectParameters.viewTransformParam;
        // The view transform gets a uniform scale of 0.5.
        namedExpression8 = namedExpression8.withUniformScale(0.5d);
        FilterConfig[] namedExpressionArr = new FilterConfig[8];
        namedExpressionArr[0] = namedExpression1;
        namedExpressionArr[1] = namedExpression2;
        namedExpressionArr[2] = namedExpression3;
        namedExpressionArr[3] = clampedThickness;
        namedExpressionArr[4] = namedExpression5;
        namedExpressionArr[5] = clampedShadows;
        namedExpressionArr[6] = namedExpression7;
        namedExpressionArr[7] = namedExpression8;
        return namedExpressionArr;
    }

    @Override
    public final Effect createEffect(EditSession model) {
        NullChecks.checkParameter(model, "model");
        model.defineValue(this, "tile-combine");
        return model.createCodeEffect("(tile-combine source1 (checkerboard))");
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
    public final void applyEffect(Effect effect, EditSession model) {
        ComposeHelpersKt.handleEffect(effect, model);
    }

    @Override
    public final boolean isLocked() {
        return true;
    }

    @Override
    public final String getShaderSource(Environment2 env) {
        // Tiles are 2 units wide and centred on even coordinates, and id = round(coord times 0.5)
        // numbers them. In rows mode, even row ids show source1 and odd ones source2, keeping each
        // source's aspect ratio. For example, a 4:3 source1 with thickness 0.5 gives ratio 1.222
        // and b 0.667, so points with |y| above 0.667 are border. In checkerboard mode, uv (2.5,
        // 0.3) gives id (1, 0), an odd sum, so source2 is sampled at (0.5, 0.3) / b.
        String str = "vec4 tileCombine(vec2 uv, vec2 outPos, \nint mode, float thickness, vec4 colorBorder, \nvec2 source1Dim, vec2 source2Dim, mat3 modelTransform) {\n    if (mode==0) {\n        float id = round(uv.y * 0.5);\n        float y = mod(uv.y+1.0, 2.0) - 1.0;                   \n        if (mod(id, 2.0)==0.0) {\n            float ratio1 = source1Dim.x/source1Dim.y;\n            float ratio = (ratio1+thickness)/(1.0+thickness);\n            float x = mod(uv.x + ratio, 2.0*ratio) - ratio; \n            float b = 1./(1.0+thickness);\n            if (abs(x)>ratio-1.0+b || abs(y)>b) return colorBorder;\n            return __source1__(vec2(x, y) / b);\n        } else {\n            float ratio1 = source2Dim.x/source2Dim.y;\n            float ratio = (ratio1+thickness)/(1.0+thickness);\n            float x = mod(uv.x + ratio, 2.0*ratio) - ratio; \n            float b = 1./(1.0+thickness);\n            if (abs(x)>ratio-1.0+b || abs(y)>b) return colorBorder;\n            return __source2__(vec2(x, y) / b);\n        }                    \n    }\n    else if (mode==1) {\n        float id = round(uv.x* 0.5);\n        float x = mod(uv.x+1.0, 2.0) - 1.0;\n        if (mod(id, 2.0)==0.0) return __source1__(vec2(x, uv.y) * source1Dim.x/source1Dim.y); else return __source2__(vec2(x, uv.y) * source2Dim.x/source2Dim.y);                    \n    }\n    else {\n        vec2 id = round(uv * 0.5);\n        vec2 u = mod(uv+1.0, 2.0) - 1.0;\n        float b = 1.0 - thickness;\n        if (abs(u.x)>b || abs(u.y)>b) return colorBorder;\n        u /= b;\n        if (mod(id.x+id.y, 2.) == 0.0) return __source1__(u); else return __source2__(u);\n    }\n}\n            ";
        return str;
    }

    /**
     * Tags the output with the Pro tier.
     */
    public final ProxyEffect getOutputPort() {
        Availability tier = Availability.Pro;
        return ComposeHelpersKt.attachLicense(this, tier);
    }
}
