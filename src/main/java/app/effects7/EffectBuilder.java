/*
 * Builds parameterised image procedures and binds each one by name in a session environment. The
 * kind chosen at construction picks the procedure. Kinds 0 to 6 give bloom, gaussian-blur2,
 * lens-blur, soft-focus, broken-glass, posterize-source-colors and eraser, and any other kind
 * gives circle-mosaic. Each branch builds a parameter list and a body, either parsed from text or
 * assembled from FunCall nodes, and wraps them in a LambdaExpr that returns an image. It evaluates
 * that lambda against BlurProcedures.defaultEnv and stores the result with setVariable. Effect
 * makers create one builder with their kind and invoke it on model.environment before building
 * code that names the procedure.
 */
package app.effects7;

import app.collections.CollectionUtils;
import app.effect.BlurProcedures;
import app.compose.ColumnLayout;
import app.effects.QuickSilverEffect;
import app.effects2.DefaultShape;
import app.effects2.EditSession;
import parser.ExpressionParser;
import app.ui2.ComposeHelpersKt;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.FilterConfig;
import expr.EffectParameters;
import expr.Environment2;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FunCall;
import expr.ImageType;
import expr.LambdaExpr;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Acts as a one-argument Kotlin function whose single argument is the environment to populate; it
 * always returns Unit.
 */
public final class EffectBuilder extends Lambda implements Function1 {
    /**
     * Selects which procedure buildEffect defines. The value is fixed at construction, and values
     * outside 0 to 6 select the default branch.
     */
    public final int kind;
    public final EditSession context;

    public EffectBuilder(EditSession context, int kind) {
        // Arity 1 matches Function1, since invoke takes exactly the environment.
        super(1);
        this.kind = kind;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;

        // Every kind, including unknown ones, reaches buildEffect, so the real dispatch is the
        // switch there. A p0 that is not an Environment2 fails the cast with ClassCastException.
        switch (this.kind) {
            case 0:
                buildEffect((Environment2) p0);
                return unit;
            default:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                buildEffect((Environment2) p0);
                return unit;
        }
    }

    public final void buildEffect(Environment2 sEnv) {
        // Shared boxed defaults reused by several branches, such as the 0.5 intensity in kinds 0
        // and 3 and the 0.0 hardness in kind 3.
        Double blurRadiusDefault = 0.1;
        Double zeroDefault = 0.0;
        Double halfDefault = 0.5;
        final ImageType imageType = ImageType.INSTANCE;
        EditSession context = this.context;

        switch (this.kind) {
            case 0:
                // Each branch checks sEnv first, so a null environment throws before anything is
                // parsed or bound.
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");
                // Parameter names here must match the free names in the parsed body below
                // (tolerance, hardness, balance and the others). Tolerance has a soft range of 0
                // to 3 and defaults to 0.3. The last three parameters sit in the fine tune group.
                List parameters = CollectionsKt.listOf(
                        EffectParameters.imageSourceMapped.asPrimary(),
                        EffectParameters.intensityParam.visible().withDefault(halfDefault),
                        EffectParameters.blurRadiusNamed.withDefault(blurRadiusDefault),
                        ColumnLayout.withSoftRange(0.0, 3.0, EffectParameters.toleranceParam.withDefault(0.3)),
                        EffectParameters.hardnessParam.withDefault(0.15).withGroup("fine tune"),
                        EffectParameters.balanceParam.withDefault(zeroDefault).withGroup("fine tune"),
                        EffectParameters.normalizationParam.withDefault(zeroDefault).withGroup("fine tune"));

                // Keeps the parts of source that match target luminance 1.0 within tolerance,
                // shaped by hardness. It blurs that selection with gaussian-blur2, the name kind 1
                // binds, and combines it back over source.
                ExprNode source = ExpressionParser.parse("(bloom-combine source (gaussian-blur2 (lum-select source :target 1.0 :tolerance tolerance :hardness hardness) blurRadius) :intensity intensity :balance balance :normalization normalization)");
                LambdaExpr lambda = new LambdaExpr(parameters, source, imageType, null, 24);

                // Evaluating the lambda produces the callable value bound as bloom; the body is
                // not run here.
                sEnv.setVariable("bloom", ExprEvaluator.evaluate(lambda, sEnv, BlurProcedures.defaultEnv));

                return;
            case 1:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // Blurs along one axis with gaussian-blurv, then feeds that result to
                // gaussian-blurh with the same radius. This makes a separable two-pass blur whose
                // radius defaults to 0.05 on a standard range of 0 to 1.
                sEnv.setVariable("gaussian-blur2", ExprEvaluator.evaluateString("(lambda ((type #<image>) (param source :type #<image> :icon \"Image\") (param radius :type #<double> :standardRange (0 1) :default 0.05 :icon \"Radius\") ) (gaussian-blurh (gaussian-blurv source radius) radius))", sEnv, BlurProcedures.defaultEnv));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // Each parameter name here is forwarded by name, through CachedNode references, to
                // both lens-blur passes below.
                List params2 = CollectionsKt.listOf(
                        EffectParameters.imageSourceMapped.asPrimary(),
                        EffectParameters.radiusParam.withDefault(0.05),
                        EffectParameters.hardnessParam.withDefault(halfDefault),
                        EffectParameters.shapeAspectRatioParam,
                        EffectParameters.modelTransformParam);

                // vertical pass runs first, its result feeds the horizontal pass
                FunCall callV = new FunCall(new CachedNode("lens-blurv"),
                        null, MapsKt.linkedMapOf(new Pair[]{
                        new Pair("source", new CachedNode("source")),

                        new Pair("radius", new CachedNode("radius")),

                        new Pair("hardness", new CachedNode("hardness")),

                        new Pair("shapeAspectRatio", new CachedNode("shapeAspectRatio")),

                        new Pair("modelTransform", new CachedNode("modelTransform"))}), 2);

                // Takes callV as its source, so this horizontal call is the outer node and the
                // lambda's result.
                FunCall source2 = new FunCall(new CachedNode("lens-blurh"), null,
                        MapsKt.linkedMapOf(new Pair[]{
                                new Pair("source", callV),

                                new Pair("radius", new CachedNode("radius")),

                                new Pair("hardness", new CachedNode("hardness")),

                                new Pair("shapeAspectRatio", new CachedNode("shapeAspectRatio")),

                                new Pair("modelTransform", new CachedNode("modelTransform"))}),
                        2);

                LambdaExpr lambdaExpr2 = new LambdaExpr(params2, source2, imageType, null, 24);

                sEnv.setVariable("lens-blur", ExprEvaluator.evaluate(lambdaExpr2, sEnv, BlurProcedures.defaultEnv));

                return;
            case 3:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // The blend uses the blendMode parameter, so the caller chooses how the blurred
                // copy mixes with the original.
                List params3 = CollectionsKt.listOf(
                        EffectParameters.imageSourceMapped.asPrimary(),
                        EffectParameters.intensityParam.visible().withDefault(halfDefault),
                        EffectParameters.blendModeParam,
                        EffectParameters.blurRadiusNamed.withDefault(blurRadiusDefault),
                        EffectParameters.hardnessParam.withDefault(zeroDefault),
                        EffectParameters.modelTransformParam);

                // Blends source with its gaussian-blur2 copy through a circle gradient that runs
                // from white (color1) to black (color2). The gradient is positioned by
                // modelTransform and softened by hardness, then scaled by intensity.
                ExprNode source3 = ExpressionParser.parse("(blend source (gaussian-blur2 source blurRadius) (circle-gradient :hardness hardness :color1 (rgba 1.0 1.0 1.0 1.0) :color2 (rgba 0.0 0.0 0.0 1.0) :viewTransform modelTransform :procedural #t) :intensity intensity :blendMode blendMode)");

                LambdaExpr lambdaExpr3 = new LambdaExpr(params3, source3, imageType, null, 24);

                sEnv.setVariable("soft-focus", ExprEvaluator.evaluate(lambdaExpr3, sEnv, BlurProcedures.defaultEnv));

                return;
            case 4:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // Copies QuickSilverEffect's parameters and removes the element at position 1.
                // Because the call is ArrayList.remove(int), it removes by index, not by value,
                // and throws if the list has fewer than two entries.
                ArrayList params4 = CollectionUtils.toArrayList(QuickSilverEffect.INSTANCE.getParameters());
                params4.remove(1);

                // Builds a name-to-node map from the remaining parameters. Putting displacement
                // into it replaces that key's value, keeping its position, if the key is already
                // present, and otherwise appends it.
                LinkedHashMap buildNodeMap = PrimitiveProcedureKt.buildNodeMap(params4);
                buildNodeMap.put("displacement", new FunCall("triangles", null, MapsKt.linkedMapOf(new Pair[]{
                        new Pair("procedural", new ConstantExpr(Boolean.TRUE))}), 2));

                // Wraps the quicksilver call and the trimmed parameters into a default instance,
                // so broken-glass is quicksilver driven by procedural triangle displacement.
                sEnv.setVariable("broken-glass", ExprEvaluator.evaluate(ComposeHelpersKt.newDefaultInstance(params4, new FunCall("quicksilver", null, buildNodeMap, 2)), sEnv, BlurProcedures.defaultEnv));

                return;
            case 5:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // Count defaults to 4 and is the number of colours taken from the image.
                ArrayList params5 = CollectionsKt.arrayListOf
                        (EffectParameters.imageSources, EffectParameters.countCount.withDefault(4));

                // Extracts a palette of count colours from source with extract-palette-bmp, then
                // posterizes the same source to that palette.
                FunCall cale = new FunCall("palette-posterize", null, MapsKt.linkedMapOf(new Pair[]{
                        new Pair("source", new CachedNode("source")),

                        new Pair("palette", new FunCall("extract-palette-bmp", null, MapsKt.linkedMapOf(new Pair[]{
                                new Pair("source", new CachedNode("source")),

                                new Pair("count", new CachedNode("count"))}), 2))}), 2);

                LambdaExpr lambdaExpr4 = new LambdaExpr(params5, cale, imageType, null, 24);

                sEnv.setVariable("posterize-source-colors", ExprEvaluator.evaluate(lambdaExpr4, sEnv, BlurProcedures.defaultEnv));

                return;
            case 6:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // The strokes parameter is pencilStrokesParam with an eraser edge, copied with
                // only the 0.7 value and the trailing integer set, and relabelled as eraser.
                List params6 = CollectionsKt.listOf(
                        EffectParameters.imageSourceMapped,
                        EffectParameters.sourceBackground,
                        FilterConfig.copyWith(EffectParameters.pencilStrokesParam.withEdge(DefaultShape.ERASER),
                                null, null, null, null, null, null, null, null, null, null,
                                null, null, null, null, null, null, null, null, null, null, null, null,
                                0.7, null, null, 939524095).withLabel("eraser"),
                                EffectParameters.maskTransformParam
                );

                // Blends source over sourceBkg through a mask painted by a smooth circle brush
                // along strokes, placed by maskTransform.
                ExprNode source6 = ExpressionParser.parse("(blend source sourceBkg (canvas-smooth-circle-brush :source (flat) :strokes strokes) :maskTransform maskTransform)");

                LambdaExpr lambdaExpr6 = new LambdaExpr(params6, source6, imageType, null, 24);

                sEnv.setVariable("eraser", ExprEvaluator.evaluate(lambdaExpr6, sEnv, BlurProcedures.defaultEnv));

                return;
            // Catches every kind outside 0 to 6 and binds circle-mosaic, so an unexpected kind
            // never leaves the environment unchanged.
            default:
                Intrinsics.checkNotNullParameter(sEnv, "sEnv");

                // Count ranges from 0 to 10 and defaults to 0. maxSteps defaults to 500. minRadius
                // and maxRadius default to 0.01 and 0.2, and padding and thickness default to 0.
                List parameters4 = CollectionsKt.listOf(
                        EffectParameters.imageSourceMapped.asPrimary(),
                        ColumnLayout.withRange(0.0, 10.0, EffectParameters.countRange10).withDefault(Integer.valueOf(0)),
                        EffectParameters.countRange10000.withName("maxSteps").withDefault(Integer.valueOf(500)),
                        EffectParameters.templateOffset.withName("minRadius").withDefault(Double.valueOf(0.01)),
                        EffectParameters.templateOffset.withName("maxRadius").withDefault(Double.valueOf(0.2)),
                        EffectParameters.paddingParam.withDefault(zeroDefault),
                        EffectParameters.thicknessParam.withDefault(zeroDefault),
                        EffectParameters.borderColorParam
                );

                // random-tile-placer picks circles on source within the radius bounds and step
                // limit, and circle-list-painter draws them with padding, thickness and
                // borderColor.
                ExprNode source8 = ExpressionParser.parse("(circle-list-painter source (random-tile-placer source :mode 1 :count count :maxSteps maxSteps :minRadius minRadius :maxRadius maxRadius) :padding padding :thickness thickness :borderColor borderColor)");

                LambdaExpr lambdaExp7 = new LambdaExpr(parameters4, source8, imageType, null, 24);

                sEnv.setVariable("circle-mosaic", ExprEvaluator.evaluate(lambdaExp7, sEnv, BlurProcedures.defaultEnv));

                return;
        }
    }
}
