/*
 * Builds the base environment of the expression language: buildEnvironment creates an Environment2
 * and binds operator and constructor names such as "+", "vec3" and "make-vignette" to shared
 * function singletons, each wrapped by StyleOptions.toValue. Most go through declareProcedure, a
 * few are bound with declareConstant directly, and "array" is compiled from source into a
 * LambdaValue. procedures is one static list shared by every caller of getProcedures.
 */
package expr;

import app.effect.ImageMapFunction;
import app.effect.TextureSampler;
import app.effect.shader.ChannelSelector;
import app.effect.shader.ExtractPaletteCached;
import app.effect.shader.ExtractPaletteToImage;
import app.effect.shader.HslChannelsFunction;
import app.shader.GaussianBlur1PassEffect;
import app.ui2.StyleOptions;
import app.video.VideoFrameFunction;
import com.bravotec.pap2.engine.MakeMat3Rotate;
import com.bravotec.pap2.engine.MakeMat3Scale;
import com.bravotec.pap2.engine.MakeMat3ScaleRotate;
import com.bravotec.pap2.engine.MakeMat4Rotate;

import java.util.ArrayList;

public abstract class PrimitiveRegistry {
    public static final ArrayList procedures = new ArrayList();

    /**
     * Returns the static list itself, so changes made through it are seen by every caller.
     */
    public static final ArrayList getProcedures() {
        return procedures;
    }

    /**
     * Each call makes a fresh environment and compiles a fresh "array" lambda, while the function
     * objects bound to the names are the same singletons every time.
     */
    public final static Environment2 buildEnvironment() {
        Environment2 environment2 = new Environment2();

        // Names bind to the objects listed beside them, so to change what a name refers to, find
        // that name in this list rather than going by the bound object's class name.
        declareProcedure(environment2, "rgba", Vec4Factory.Default);
        declareProcedure(environment2, "vec2", Vec3TypeMarker.Default);
        declareProcedure(environment2, "vec3", ScalarTypeMarker.Default);
        declareProcedure(environment2, "vec4", ColorFunction.Default);
        declareProcedure(environment2, "mat2", PointFunction.Default);
        declareProcedure(environment2, "mat3", Vec3Function.Default);
        declareProcedure(environment2, "mat4", Vec4Constructor.Default);
        declareProcedure(environment2, "mat3-scale-uniform", ScaleFunction.Default);
        declareProcedure(environment2, "mat3-scale", MakeMat3Scale.INSTANCE);
        declareProcedure(environment2, "mat3-rotate", MakeMat3Rotate.INSTANCE);
        declareProcedure(environment2, "mat3-scale-rotate", MakeMat3ScaleRotate.INSTANCE);
        declareProcedure(environment2, "mat4-rotate", MakeMat4Rotate.INSTANCE);
        declareProcedure(environment2, "make-color-list", MakeColorListFunction.Default);
        declareProcedure(environment2, "+", AddFunction.Default);
        declareProcedure(environment2, "*", MultiplyProcedure.INSTANCE);
        declareProcedure(environment2, "-", SubtractProcedure.INSTANCE);
        declareProcedure(environment2, "neg", ColorTypeMarker.Default);
        declareProcedure(environment2, "<", LessThanFunction.instance);
        declareProcedure(environment2, ">", GreaterThanFunction.Default);
        declareProcedure(environment2, "get", CollectionGetFunction.Default);
        declareProcedure(environment2, "eq?", EqualsProcedure.INSTANCE);
        declareProcedure(environment2, "mix", MixFunction.Default);
        environment2.declareConstant("string-append", StyleOptions.toValue(StringAppendFunction.INSTANCE));
        // "array" is a variadic identity lambda whose argument list is turned into the result
        Object parseExpr = new SExprParser("(lambda x x)").parseExpr();
        // The result is cast to LambdaExpr, so compile must return one for this lambda form or the
        // build fails with ClassCastException.
        ExpressionCompiler expressionCompiler = new ExpressionCompiler(null);
        LambdaExpr lambdaExpr = (LambdaExpr) expressionCompiler.compile(parseExpr, false);
        // The LambdaValue takes the compiled parameters and body, environment2 itself as its
        // environment, and ArrayType(AnyType.INSTANCE) as its declared type.
        environment2.declareConstant("array", StyleOptions.toValue(new LambdaValue(
                lambdaExpr.parameters, lambdaExpr.body, environment2, new ArrayType(AnyType.INSTANCE), null)));
        environment2.declareConstant("image-view", StyleOptions.toValue(TextureSampler.Default));
        environment2.declareConstant("mapped", StyleOptions.toValue(ImageMapFunction.INSTANCE));
        declareProcedure(environment2, "make-randomness", VariabilityFunction.INSTANCE);
        declareProcedure(environment2, "make-vignette", VignetteProcedure.INSTANCE);
        declareProcedure(environment2, "make-stroke", BrushNodeType.Default);
        declareProcedure(environment2, "six-color-channels", ChannelSelector.INSTANCE);
        declareProcedure(environment2, "six-color-float-channels", HslChannelsFunction.INSTANCE);
        environment2.declareConstant("gaussian-blur", StyleOptions.toValue(GaussianBlur1PassEffect.INSTANCE));
        environment2.declareConstant("checkerboard-nogl", StyleOptions.toValue(CheckerboardProcedure.Default));
        environment2.declareConstant("load-image", StyleOptions.toValue(ImageLoadProcedure.INSTANCE));
        environment2.declareConstant("load-video", StyleOptions.toValue(VideoFrameFunction.INSTANCE));
        declareProcedure(environment2, "extract-palette", ExtractPaletteCached.INSTANCE);
        declareProcedure(environment2, "extract-palette-bmp", ExtractPaletteToImage.INSTANCE);
        return environment2;
    }

    /**
     * Shorthand for binding an AbstractFunction under name as a StyleOptions.toValue constant.
     */
    public final static void declareProcedure(Environment2 environment2, String name, AbstractFunction procedure) {
        environment2.declareConstant(name, StyleOptions.toValue(procedure));
    }
}
