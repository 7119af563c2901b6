/*
 * Routes one callback entry point to many unrelated behaviours, chosen by an integer id. Each
 * behaviour reads param3 as the object it captured. invoke runs the selected case: ids 8 to 14 and
 * 16 to 21 pass an Environment2 on to registerEffect, which wraps one effect procedure with a
 * smoothing or blur input and declares it under a fixed name. Id 22, and every id that invoke does
 * not list, goes to applyWrapMode. The remaining ids load typefaces, format font settings, update
 * layout, file, navigation and undo state, build lazy list content and rebuild expression calls.
 * Each case casts param3 and o to its own types, so an id must be paired with the captured object
 * and argument that its case expects.
 */
package app.dispatch2;

import com.bravotec.pap2.effects.alchemy.PixelSort;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;

import app.effects2.EffectFromNode;
import app.effects2.ExprParam;
import app.effects2.ExpressionModel;
import app.effects2.ObservableDelegate;
import app.effects2.ReadOnlyBinding;
import app.effects2.ToggleParameter;
import app.effects2.WrapModeResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.CleanupTask;

import expr.CachedNode;
import expr.ColorPalette;
import expr.ConstantExpr;
import expr.EffectParameters;
import expr.EnvFrame;
import expr.Environment2;
import expr.EvalContext;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.FunctionDef;
import expr.GlErrorChecker;
import expr.ImageNodeRef;
import expr.ImageType;
import expr.IndexPair;
import expr.LambdaExpr;
import expr.NamedConstant;
import expr.NodeChange;
import expr.NodeHolder2;
import expr.PredicateAdapter;
import expr.Value;

import animation.ComposeLambda;
import kotlin.coroutines.Continuation;
import callbacks.Evaluator;
import app.changelog.ChangeLog;
import collections.CollectionUtils2;
import collections.Lists;
import collections.MapUtils;
import app.effects6.BandMapEffect;
import app.effects6.ContourEffect;
import core.Flow;
import kotlin.Unit;
import app.effects.DropsEffect;
import compose.runtime.internal.DisposableEffectScope;
import events.Listener;
import app.effect4.FormatSelector;
import app.ui2.AbstractLogMessage;
import app.ui2.BitmapInfoHolder;
import app.ui2.ComposeHelpersKt;
import app.ui2.StyleOptions;
import shader.effects2.GradientMapEffect;
import shader.effects2.GradientStrokesEffect;
import handlers.StaticLambdas;
import app.cache2.TimestampedHeadList;
import app.cache2.UndoHistory;
import node.LayoutNode;
import app.lazy.ContentBuilder;
import lazy.DeferredMessage;
import app.cache2.AppLogger;
import app.media.ModelContext;
import androidx.navigation.NavHostController;
import androidx.navigation.NavController;
import app.shapes.ExprOperation;
import parsing.ExpressionParser;
import app.effect.BlurProcedures;
import app.effect.FilterLambda;
import app.debug.ui.ListItemRenderer;
import runtime.Intrinsics;
import app.effect.shader.InkDuotoneEffect;
import app.effect.shader.IridizeEffect;
import app.effect.shader.PosterizePalette;
import store.ErrorState;
import store.FileStore;
import app.effects4.HeightMapOperator;
import app.effects4.MeshSurfaceNode;
import app.effects4.SphereElevationMap;
import app.effects4.WireframeNode;
import units.Density;

/**
 * Holds no state beyond id and param3, so one instance always performs the same behaviour. A new
 * behaviour needs a case in invoke and, if it declares an effect, a matching case in
 * registerEffect, whose default branch is the one that id 21 reaches.
 */
public final class EffectCallbacks extends AbstractLogMessage implements Evaluator {

    /**
     * Chooses the branch in invoke, registerEffect and applyWrapMode; it is final, so an instance
     * never changes behaviour.
     */
    public final int id;
    /**
     * The captured object that each case casts to its own type, for example the TypefaceResolver
     * for id 0 or the FileStore for id 3.
     */
    public final Object param3;
    public EffectCallbacks(int i, Object obj) {
        super(1);
        this.id = i;
        this.param3 = obj;
    }


    /**
     * Declares one effect constant in env for the current id and then returns. Most cases hand the
     * captured procedure to a BlurProcedures helper, together with the name of the image input to
     * smooth and a default strength; for example, id 8 declares "contour" from the ContourEffect's
     * "source" input at 0.025. Ids 10 and 11 build the wrapped call by hand. An id with no case
     * here falls into the GradientStrokesEffect branch, and the cast fails unless param3 is one.
     */
    public final void registerEffect(Environment2 env) {
        ImageType eType = ImageType.INSTANCE;
        int i = this.id;
        Object capturedContext = this.param3;
        switch (i) {
            case 8: {
                // Every case checks env before any other work, so a null env throws before
                // anything is declared.
                Intrinsics.checkParameterNotNull(env, "env");
                ContourEffect contour = (ContourEffect) capturedContext;
                double contrast = 0.025;
                env.declareConstant("contour", BlurProcedures.addSmoothing$default(env, contour, "source", contrast, false, 2, 64));
                return;
            }
            case 9: {
                Intrinsics.checkParameterNotNull(env, "env");
                BandMapEffect bandMap = (BandMapEffect) capturedContext;
                double scaleDownFactor = 0.05;
                env.declareConstant("contour-bands-b", BlurProcedures.addSmoothing$default(env, bandMap, "source2", scaleDownFactor, true, 0, 128));
                return;
            }
            case 10: {
                Intrinsics.checkParameterNotNull(env, "env");
                // Replaces the sort's source with a downsampled copy of the "source" variable,
                // then evaluates a default instance of the procedure built over the edited
                // parameter list, with both env and BlurProcedures.defaultEnv in scope.
                FunctionDef proc12 = (PixelSort) capturedContext;
                final StaticLambdas ImageChain = StaticLambdas.PARAMETER_EDIT;

                ExprNode downsampledExpr;
                Map<String, ExprNode> downsampledFilter;

                // Both resolutionX and resolutionY read the one "rezolution" variable, so the two
                // resolutions always match.
                downsampledExpr = new FunCall("downsample", null, MapUtils.linkedMapOf(new Flow("source", new CachedNode("source")), new Flow("mode", new ConstantExpr(1)), new Flow("resolutionX", new CachedNode("rezolution")), new Flow("resolutionY", new CachedNode("rezolution"))), 2);
                downsampledFilter = ExpressionParser.singleMap(new Flow("source", downsampledExpr));

                EvalContext defaultEnv = BlurProcedures.defaultEnv;
                Intrinsics.checkParameterNotNull(proc12, "proc");

                ArrayList params = CollectionUtils2.toArrayList(proc12.getParameters());
                // PARAMETER_EDIT receives params before buildNodeMap and newDefaultInstance read
                // it, so whatever it changes shapes both the argument map and the default
                // instance.
                ImageChain.invoke(params);

                ConstantExpr procConstant = new ConstantExpr(proc12);
                LinkedHashMap procNodes = PrimitiveProcedureKt.buildNodeMap(params);
                // The downsampled image takes the place of the procedure's own source argument.
                for (Map.Entry<String, ExprNode> entry : downsampledFilter.entrySet()) {
                    procNodes.put(entry.getKey(), entry.getValue());
                }
                FunCall procCall = new FunCall(procConstant, null, procNodes, 2);

                env.declareConstant("pixel-sort", ExprEvaluator.evaluate(ComposeHelpersKt.newDefaultInstance(params, procCall), env, BlurProcedures.defaultEnv));
                return;
            }
            case 11: {
                Intrinsics.checkParameterNotNull(env, "env");
                // The "source" name is filtered out of the parameter list and a "smoothen" blur
                // parameter defaulting to 0.01 is appended. The call handed to proc then receives
                // a gaussian-blur2 of the "source" variable with radius "smoothen" as its source.
                FunctionDef proc = (InkDuotoneEffect) capturedContext;
                double blurRadius = 0.01;
                EvalContext env2 = BlurProcedures.defaultEnv;
                Intrinsics.checkParameterNotNull(proc, "proc");
                ArrayList parameters = CollectionUtils2.toArrayList(proc.getParameters());
                {
                    String paramName = "source";
                    FilterLambda predicate = new FilterLambda(0, paramName, paramName);
                    parameters.removeIf(new PredicateAdapter(3, predicate));
                }
                FilterConfig newParam = EffectParameters.blurParam.withName("smoothen").withDefault(blurRadius);
                parameters.add(newParam);
                ConstantExpr procConstant = new ConstantExpr(proc);
                LinkedHashMap procNodes = PrimitiveProcedureKt.buildNodeMap(parameters);
                // This put runs after buildNodeMap, so the blurred image overrides whatever entry
                // that map held for "source".
                procNodes.put("source", new FunCall("gaussian-blur2", null, MapUtils.linkedMapOf(new Flow("source", new CachedNode("source")), new Flow("radius", new CachedNode("smoothen"))), 2));
                FunCall procCallExpr = new FunCall(procConstant, null, procNodes, 2);
                // The lambda takes the edited list, so callers of "ink-b" see smoothen among its
                // arguments.
                LambdaExpr lambdaExpr = new LambdaExpr(parameters, procCallExpr, eType, null, 24);
                env.declareConstant("ink-b", ExprEvaluator.evaluate(lambdaExpr, env, BlurProcedures.defaultEnv));
                return;
            }
            case 12: {
                Intrinsics.checkParameterNotNull(env, "env");
                IridizeEffect proc55 = (IridizeEffect) capturedContext;
                EvalContext env7 = BlurProcedures.defaultEnv;

                double blurRadius = 0.01;
                Intrinsics.checkParameterNotNull(proc55, "proc");
                // Iridize smooths its "source2" input through addBlurParameter, using a smoothen
                // blur parameter with default 0.01.
                FilterConfig param2 = EffectParameters.blurParam.withName("smoothen").withDefault(blurRadius);
                env.declareConstant("iridize", BlurProcedures.addBlurParameter(env, proc55, "source2", param2, true, true, -1));
                return;
            }
            case 13: {
                Intrinsics.checkParameterNotNull(env, "env");
                PosterizePalette posterize = (PosterizePalette) capturedContext;

                double sourceScale = 0.0025;
                env.declareConstant("posterize-palette-b", BlurProcedures.addSmoothing$default(env, posterize, "source", sourceScale, false, 0, 192));
                return;
            }
            case 14: {
                Intrinsics.checkParameterNotNull(env, "env");
                final DropsEffect origEffect =
                        (DropsEffect) capturedContext;

                double maxRadius = 0.0;
                // Drops blurs its "sourceBkg" input with a parameter that defaults to 0.0 and sits
                // in the "fine tune" group.
                FilterConfig BkgBlur = EffectParameters.blurParam.withSeed("Bkg. Blur").withDefault(maxRadius);
                Map hObjMap = ColorPalette.colorsByName;
                env.declareConstant("drops", BlurProcedures.addBlurParameter(env, origEffect, "sourceBkg", BkgBlur.withGroup("fine tune"), true, true, 5));
                return;
            }
            case 16: {
                Intrinsics.checkParameterNotNull(env, "env");
                final HeightMapOperator origEffect =
                        (HeightMapOperator) capturedContext;

                // Cases 16 to 19 share one pattern: a smoothen blur parameter in the "elevation"
                // group, applied to the "sourceElevation" input. The default is 0.01 for
                // height-map, sphere-elevation-map and wireframe, and 0.0 for mesh. Only cases 16
                // and 18 label the parameter "Smooth".
                double maxRadius = 0.01;
                FilterConfig smoothen = EffectParameters.blurParam.withLabel("Smooth").withName("smoothen").withDefault(maxRadius);
                Map hObjMap = ColorPalette.colorsByName;
                env.declareConstant("height-map", BlurProcedures.addBlurParameter(env, origEffect, "sourceElevation", smoothen.withGroup("elevation"), true, true, 4));
                return;
            }
            case 17: {
                Intrinsics.checkParameterNotNull(env, "env");
                final MeshSurfaceNode origEffect =
                        (MeshSurfaceNode) capturedContext;

                double maxRadius = 0.0;
                FilterConfig smoothen = EffectParameters.blurParam.withName("smoothen").withDefault(maxRadius);
                Map hObjMap = ColorPalette.colorsByName;
                env.declareConstant("mesh", BlurProcedures.addBlurParameter(env, origEffect, "sourceElevation", smoothen.withGroup("elevation"), true, true, 4));
                return;
            }
            case 18: {
                Intrinsics.checkParameterNotNull(env, "env");
                final SphereElevationMap origEffect =
                        (SphereElevationMap) capturedContext;

                double maxRadius = 0.01;
                FilterConfig smoothen = EffectParameters.blurParam.withLabel("Smooth").withName("smoothen").withDefault(maxRadius);
                Map hObjMap = ColorPalette.colorsByName;
                env.declareConstant("sphere-elevation-map", BlurProcedures.addBlurParameter(env, origEffect, "sourceElevation", smoothen.withGroup("elevation"), true, true, 4));
                return;
            }
            case 19: {
                Intrinsics.checkParameterNotNull(env, "env");
                final WireframeNode origEffect =
                        (WireframeNode) capturedContext;

                double maxRadius = 0.01;
                FilterConfig smoothen = EffectParameters.blurParam.withName("smoothen").withDefault(maxRadius);
                Map hObjMap = ColorPalette.colorsByName;
                env.declareConstant("wireframe", BlurProcedures.addBlurParameter(env, origEffect, "sourceElevation", smoothen.withGroup("elevation"), true, true, 4));
                return;
            }
            case 20: {
                Intrinsics.checkParameterNotNull(env, "env");
                GradientMapEffect grad = (GradientMapEffect) capturedContext;
                double contrast = 0.08;
                // Case 20 and the default differ only in effect type and constant name. Both
                // smooth "gradientMap" at 0.08 through addSmoothing, not through
                // addSmoothing$default.
                env.declareConstant("gradient-squares", BlurProcedures.addSmoothing(env, grad, "gradientMap", contrast, true, 1));
                return;
            }
            // invoke reaches this branch with id 21; the cast fails if param3 is not a
            // GradientStrokesEffect.
            default: {
                Intrinsics.checkParameterNotNull(env, "env");
                GradientStrokesEffect grad2 = (GradientStrokesEffect) capturedContext;
                double contrast2 = 0.08;
                env.declareConstant("gradient-strokes", BlurProcedures.addSmoothing(env, grad2, "gradientMap", contrast2, true, 1));
                return;
            }
        }
    }

    /**
     * Id 22 stores the mode as it is in the BitmapInfoHolder. Every other id treats param3 as a
     * WrapModeResolver and acts only on Integer modes, ignoring anything else, null included. Mode
     * 10 hands the current image expression to the function held in viewModel.glowRadius. Any
     * other integer sets a wrap constant on both axes and turns off the image's "procedural"
     * argument.
     */
    public final void applyWrapMode(Object mode) {
        int i = this.id;
        Object capturedContext = this.param3;
        switch (i) {
            case 22:
                ((BitmapInfoHolder) capturedContext).x = mode;
                return;
            default:
                Number number;
                if (mode instanceof Integer) {
                    number = (Integer) mode;
                } else {
                    number = null;
                }
                if (number != null) {
                    WrapModeResolver wrapModeResolver = (WrapModeResolver) capturedContext;
                    number.intValue();
                    int intValue = ((Number) mode).intValue();
                    ImageNodeRef placeholderStore = wrapModeResolver.imageProperty;
                    // Mode 10 does nothing when no image expression is set.
                    if (intValue == 10) {
                        ExprNode origImage33 = placeholderStore.get();
                        if (origImage33 != null) {
                            kotlin.jvm.functions.Function1 procedural = (kotlin.jvm.functions.Function1) wrapModeResolver.viewModel.glowRadius.getValue();
                            procedural.invoke(origImage33);
                            AppLogger.INSTANCE.debug("EffectFromNode", "setting source to procedural");
                        }
                    } else {
                        // GL texture wrap modes: mirrored repeat, clamp to edge, repeat
                        int wrapPlaceholder;
                        // Worked cases: 1 gives 33648, 2 gives 33071, and 0, 3 or any other value
                        // falls through to 10497.
                        switch (intValue) {
                            case 1:
                                wrapPlaceholder = 33648;
                                break;
                            case 2:
                                wrapPlaceholder = 33071;
                                break;
                            default:
                                wrapPlaceholder = 10497;
                                break;
                        }
                        // Each axis gets its own ConstantExpr holding the same value, so X and Y
                        // always match after this call.
                        ConstantExpr wrapNode = new ConstantExpr(wrapPlaceholder);
                        wrapModeResolver.wrapXProperty.setNode(wrapNode);
                        ConstantExpr wrapNodeY = new ConstantExpr(wrapPlaceholder);
                        wrapModeResolver.wrapYProperty.setNode(wrapNodeY);
                        ExprNode origImage33 = placeholderStore.get();
                        if (origImage33 != null) {
                            FunCall funCall27 = null;
                            if (origImage33 instanceof FunCall) {
                                funCall27 = (FunCall) origImage33;
                            }
                            // Only a FunCall image that already has a "procedural" argument is
                            // changed, and that argument becomes false. Other images keep their
                            // arguments.
                            if (funCall27 != null) {
                                if (funCall27.namedArguments.containsKey("procedural")) {
                                    ConstantExpr replace1 = new ConstantExpr(false);
                                    funCall27.setNamedArgument(replace1, "procedural");
                                }
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Casts o to the type its case expects, so any other type fails with ClassCastException. Cases
     * 0, 1, 4, 23, 25 and 27 return, in that order: the loaded typeface's value, a string, a
     * CleanupTask, a string, a FunCall or null, and a Boolean. Every other case returns
     * Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object o) {
        switch (id) {
            case 0: {
                MeasureLambda cachePredicate = (MeasureLambda) o;
                Intrinsics.checkParameterNotNull(cachePredicate, "it");
                TypefaceResolver androidTypefaceCleanupResolver =
                        (TypefaceResolver) param3;
                int typefaceSizeValue = cachePredicate.style;
                int alignement = cachePredicate.alignment;
                Object widgetSize = cachePredicate.key;
                EvalValueTrue weight = cachePredicate.weight;
                Intrinsics.checkParameterNotNull(weight, "fontWeight");
                // Rebuilds the request with null in the first argument, which resolveTypeface
                // fills with the family, while keeping weight, style, alignment and key. The
                // lookup in loadTypeface therefore ignores any family the incoming request
                // carried.
                MeasureLambda cachekey = new MeasureLambda(null, weight, typefaceSizeValue, alignement, widgetSize);
                return androidTypefaceCleanupResolver.loadTypeface(cachekey).getValue();
            }
            case 1: {
                VariationSetting setting = (VariationSetting) o;
                Intrinsics.checkParameterNotNull(setting, "setting");
                // A setting named wght whose value prints as 700 gives 'wght' 700: the name in
                // single quotes, one space, then the value's string form.
                return "'" + setting.getName() + "' " + setting.getValue();
            }
            case 2: {
                Density densityValueTrue = (Density) o;
                Intrinsics.checkParameterNotNull(densityValueTrue, "it");
                ((LayoutNode) param3).density = densityValueTrue;
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable err = (Throwable) o;
                // Only a non-null throwable is recorded, as an ErrorState; the active-file entry
                // below is removed in both cases.
                if (err != null) {
                    ((FileStore) param3).state.setValue(new ErrorState(err));
                }
                Object objectPredicate = FileStore.activeFilesLock;
                FileStore texture = (FileStore) param3;
                // activeFiles is static and shared, so the removal, keyed by the file's absolute
                // path, is done while holding activeFilesLock.
                synchronized (objectPredicate) {
                    FileStore.activeFiles.remove(texture.getFile().getAbsolutePath());
                }
                return Unit.INSTANCE;
            }

            case 4: {
                DisposableEffectScope capture12 = (DisposableEffectScope) o;
                Intrinsics.checkParameterNotNull(capture12, "$this$DisposableEffect");
                NavController contentGeneratorEffect =
                        (NavHostController) param3;
                // Back presses go to the controller until the CleanupTask holding it is disposed.
                contentGeneratorEffect.enableOnBackPressed(true);
                Object captureOut;
                {
                    int retValue = 11;
                    captureOut = new CleanupTask(retValue, contentGeneratorEffect);
                }
                // The CleanupTask is the value handed back to DisposableEffect.
                return captureOut;
            }

            case 5: {
                ExprNode capture13 = (ExprNode) o;
                Intrinsics.checkParameterNotNull(capture13, "imageExpr");
                ToggleParameter that25 = (ToggleParameter) param3;
                GlErrorChecker capture0 = ExprNode.EMPTY;
                // The image expression is copied with NULL_PARAM, and the copy, not the original,
                // goes to the handler.
                ExprNode captureOut = capture13.copy(ExprOperation.NULL_PARAM);
                // getClass() here only forces a NullPointerException when param3 is null; the same
                // idiom appears in cases 26 and 27.
                that25.getClass();
                Intrinsics.checkParameterNotNull(captureOut, "newExpr");
                that25.handler.invoke(captureOut);
                return Unit.INSTANCE;
            }
            case 6: {
                String capture12 = (String) o;
                Intrinsics.checkParameterNotNull(capture12, "str");
                ReadOnlyBinding functionCall67 =
                        (ReadOnlyBinding) param3;
                functionCall67.setter.invoke(capture12);
                return Unit.INSTANCE;
            }
            case 7: {
                ContentBuilder capture12 = (ContentBuilder) o;
                Intrinsics.checkParameterNotNull(capture12, "$this$LazyColumn");
                ModelContext that20 = (ModelContext) param3;
                // The header item is added first and the release items after it, so an empty
                // release list yields only the header.
                ContentBuilder.addItemContent(capture12, StyleOptions.composableLambda(-1472967300, new ComposeLambda(11, that20), true));
                List compute2 = Lists.view(ChangeLog.releases);
                StaticLambdas higherOrderWidgetLambda =
                        StaticLambdas.ITEM_KEY;
                // The item count is the release list's size. FormatSelector with ITEM_KEY supplies
                // each key from the same list view that ListItemRenderer draws.
                capture12.addItem(compute2.size(), new FormatSelector(higherOrderWidgetLambda, compute2, 3), StyleOptions.composableLambda(-632812321, new ListItemRenderer(0, compute2), true));
                return Unit.INSTANCE;
            }
            // Ids 8 to 14 and 16 to 21 all forward to registerEffect, which switches on id again
            // to pick the effect.
            case 8: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 9: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 10: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 11: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 12: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 13: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 14: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 15: {
                // Any Number is accepted and widened to double; for example, an Integer 1 reports
                // 1.0.
                double progressValue = ((Number) o).doubleValue();
                ((EvalContext) param3).reportProgress(progressValue);
                return Unit.INSTANCE;
            }

            case 16: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 17: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 18: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 19: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 20: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }

            case 21: {
                Environment2 setting = (Environment2) o;
                registerEffect(setting);
                return Unit.INSTANCE;
            }
            case 22: {
                applyWrapMode(o);
                return Unit.INSTANCE;
            }
            case 23: {
                // The pair's row picks a frame and its column picks an entry in that frame; for
                // example, row 1, column 0 reads the first entry of the second frame.
                IndexPair pair = (NamedConstant) o;
                Intrinsics.checkParameterNotNull(pair, "<name for destructuring parameter 0>");
                Environment2 which = (Environment2) param3;
                int component2 = pair.row;
                int component3 = pair.column;
                EnvFrame functionname22 = (EnvFrame) which.frames.get(component2);
                Object obj = functionname22.entries.get(component3);
                Intrinsics.checkExpressionNotNull(obj, "levels[levelIndex].values[varIndex]");
                Value value17 = (Value) obj;
                Object obj_value = value17.payload;
                // A TimestampedHeadList payload is shown by its timestamp; every other value is
                // shown by its signature.
                if (obj_value instanceof TimestampedHeadList) {
                    return String.valueOf(((TimestampedHeadList) obj_value).getTimestamp());
                } else {
                    return value17.signature();
                }
            }
            case 24: {
                NodeChange nodeChange = (NodeChange) o;
                Intrinsics.checkParameterNotNull(nodeChange, "nodeChange");
                NodeHolder2 tree = (NodeHolder2) param3;
                // The timestamp is stored before notifying, so a listener that reads
                // lastChangeNanos sees the time of this change.
                tree.lastChangeNanos.set(System.nanoTime());
                tree.notifyChange(nodeChange);
                return Unit.INSTANCE;
            }
            case 25: {
                ExprNode expr = (ExprNode) o;
                Intrinsics.checkParameterNotNull(expr, "expr");
                // Returns null unless expr is a FunCall that is a key of owner.paramBindings.
                // Otherwise it builds a call to a copy of the function in which exposed parameters
                // are variable references, bound ones are copies, and all others are left out of
                // the argument map.
                if ((expr instanceof FunCall)) {
                    EffectFromNode owner = (EffectFromNode) param3;
                    if (owner.paramBindings.keySet().contains(expr)) {
                        ExprNode orData = ((FunCall) expr).function;
                        Intrinsics.checkParameterNotNull(orData, "expr");
                        // The new call is built around the result of copying expr's function with
                        // owner.callbacks, not around that function node itself.
                        ExprNode withoutResolution = orData.copy(owner.callbacks);
                        // Exposed parameters become variable references, bound ones are copied over.
                        Iterable paramList = ComposeHelpersKt.getParametersWithoutResolution(orData, owner.model.lispEnv);
                        LinkedHashMap namedParams;
                        // A null parameter list gives a call with no arguments.
                        if (paramList != null) {
                            ArrayList list = new ArrayList<>();
                            for (FilterConfig param : (Iterable<FilterConfig>) paramList) {
                                Intrinsics.checkParameterNotNull(param, "param");
                                ExprParam key = new ExprParam(expr, param);
                                boolean exposed = owner.variableParams.contains(key);
                                String paramName = param.name;
                                ExprNode argument;
                                if (exposed) {
                                    // An exposed parameter with no entry in renamedParams keeps the
                                    // parameter's own name.
                                    String exposedName = (String) owner.renamedParams.get(new ExprParam(expr, param));
                                    if (exposedName == null) {
                                        exposedName = paramName;
                                    }
                                    AppLogger.INSTANCE.debugLazy("EffectFromNode", new DeferredMessage(param, expr, exposedName, owner, 11));
                                    argument = new CachedNode(exposedName);
                                } else {
                                    ExprNode bound = (ExprNode) owner.paramValues.get(key);
                                    if (bound != null) {
                                        argument = bound.copy(owner.callbacks);
                                    } else {
                                        argument = null;
                                    }
                                }
                                Flow entry;
                                if (argument != null) {
                                    entry = new Flow(paramName, argument);
                                } else {
                                    entry = null;
                                }
                                if (entry != null) {
                                    list.add(entry);
                                }
                            }
                            // Worked example: a is exposed and renamed to x, b is bound to a
                            // constant 3, and c is neither. The map becomes a mapped to the
                            // variable x and b mapped to the result of copying the constant 3,
                            // with no entry for c.
                            namedParams = MapUtils.toLinkedMap(MapUtils.toMap(list));
                        } else {
                            namedParams = new LinkedHashMap<>();
                        }
                        return new FunCall(withoutResolution, null, namedParams, 2);
                    }
                }
                return null;
            }
            case 26: {
                UndoHistory undoHistory = (UndoHistory) o;
                Intrinsics.checkParameterNotNull(undoHistory, "history");
                ObservableDelegate that9 = (ObservableDelegate) param3;
                that9.getClass();
                that9.delegate.accept(undoHistory);
                return Unit.INSTANCE;
            }
            case 27: {
                ExprNode node = (ExprNode) o;
                Intrinsics.checkParameterNotNull(node, "it");
                ExpressionModel cell =
                        (ExpressionModel) param3;
                cell.getClass();
                CachedNode varExpr1 = null;
                if (node instanceof CachedNode) {
                    varExpr1 = (CachedNode) node;
                }
                // A node that is not a CachedNode gives null here, which compares unequal, so the
                // result is false.
                return Intrinsics.areEqual(varExpr1 != null ? varExpr1.name : null, "source1");
            }
            case 28: {
                Listener listener = (Listener) o;
                Intrinsics.checkParameterNotNull(listener, "it");
                Continuation callback = (Continuation) param3;
                // resume(value): a successful Result is the value itself on the JVM.
                callback.resumeWith(listener);
                return Unit.INSTANCE;
            }
            // Any id above 28 or below 0 reaches applyWrapMode's WrapModeResolver branch.
            default:
                applyWrapMode(o);
                return Unit.INSTANCE;
        }
    }
}
