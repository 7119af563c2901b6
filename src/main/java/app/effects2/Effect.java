/*
 * Base for effects that rewrite the expression tree held by a shared EffectModel. A subclass
 * supplies a name and applyVariant, which turns an input node and a variant string into a new
 * node. insertEffect takes its input from rightStack and first copies it into tmpStack, while
 * updateEffect rebuilds from tmpStack or, in Modifier mode, from the unwrapped right node. Both
 * push the result through updateEffectStacks, launch a follow-up coroutine on the default
 * dispatcher and end in refreshEffect, which attaches any manipulator registered for this effect
 * in the model's groupsByKey.
 */
package app.effects2;

import app.cache.Task;
import app.cache2.AppLogger;
import app.crop.manipulator.ManipulatorAdapter;
import app.imagefx.ui.UiUtilsKt;
import app.regex.StringSplitter;
import app.ui2.ComposeHelpersKt;
import collections.CollectionUtils2;
import coroutines.DispatcherDefaults;
import diagnostics.DebugLog;
import expr.Value;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.Environment2;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.FunctionDef;
import expr.ImageType;
import expr.TypeRegistry;
import functions.SuspendFunction2;
import clock.Circle;
import graphics.ColorFilters;
import intrinsics.Intrinsics;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.e1_2;
import kotlinx.coroutines.CoroutineDispatcher;
import billing.Availability;

public abstract class Effect {
    public final EffectModel model;

    /**
     * Set to Free by the constructor; subclasses may raise it after calling super, as
     * FisheyeEffect does with Pro.
     */
    public Availability tier;

    public Effect(EffectModel effectModel) {
        Intrinsics.checkNotNullParameter(effectModel, "model");
        this.model = effectModel;
        this.tier = Availability.Free;
    }

    /**
     * Inserts with getDefaultVariant, which is "0" unless a subclass overrides it.
     */
    public static void applyDefaultVariant(Effect effect, EditorViewModel editorViewModel) {
        effect.insertEffect(editorViewModel, effect.getDefaultVariant());
    }

    // Finds the image input argument of a call to a function defined in the environment.
    public static ExprNode resolveInput(ExprNode node, Environment2 env) {
        // Returns null unless node is a call whose function is a cached name bound in env to a
        // FunctionDef; otherwise it tries a positional argument first, then a named one.
        FunCall funCall;
        CachedNode cachedNode;
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(env, "env");
        if (node instanceof FunCall) {
            funCall = (FunCall) node;
        } else {
            funCall = null;
        }
        if (funCall != null) {
            ExprNode function = funCall.function;
            if (function instanceof CachedNode) {
                cachedNode = (CachedNode) function;
            } else {
                cachedNode = null;
            }
            if (cachedNode != null) {
                Value binding = env.findVariable(cachedNode.name);
                if (binding != null) {
                    Object obj = binding.payload;
                    FunctionDef functionDef = null;
                    if (obj instanceof FunctionDef) {
                        functionDef = (FunctionDef) obj;
                    }
                    if (functionDef != null) {
                        // i10 ends as the index of the first parameter whose type is numeric-like,
                        // or -1 if none is. Example: with parameters [a, b] where only b
                        // qualifies, i10 is 1 and the call's second argument is returned.
                        Iterator<FilterConfig> it = functionDef.getParameters().iterator();
                        int i10 = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i10 = -1;
                                break;
                            }
                            if (TypeRegistry.isNumericLike(it.next().type)) {
                                break;
                            }
                            i10++;
                        }
                        // If the call passes fewer positional arguments than that index needs, the
                        // search falls through to named parameters rather than failing.
                        if (i10 >= 0 && funCall.arguments.size() > i10) {
                            return (ExprNode) funCall.arguments.get(i10);
                        }
                        // Otherwise look for a named parameter of image type
                        Iterator<Map.Entry<String, FilterConfig>> it2 = functionDef.getParametersByName().entrySet().iterator();
                        while (it2.hasNext()) {
                            Map.Entry<String, FilterConfig> next = it2.next();
                            String key = next.getKey();
                            if (Intrinsics.areEqual(next.getValue().type, ImageType.INSTANCE)) {
                                // Stops at the first image-typed named parameter in the map's
                                // iteration order and returns whatever the call passed for it,
                                // which is null if that name was not supplied; later entries are
                                // not tried.
                                return (ExprNode) funCall.namedArguments.get(key);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Matches the single "0" entry of the base getVariantNames list, so the base class has exactly
     * one variant.
     */
    public String getDefaultVariant() {
        return "0";
    }

    public abstract String getEffectName();

    /**
     * Key and label both fall back to the effect name; matchesName compares against the key.
     */
    public String getKey() {
        return getEffectName();
    }

    public String getLabel() {
        return getEffectName();
    }

    public String getInitialVariant() {
        return getDefaultVariant();
    }

    public List getVariantNames() {
        return UiUtilsKt.listOf("0");
    }

    public List getVariantList() {
        return getVariantNames();
    }

    /** Whether there is more than the default variant to choose from (the "QUICK LOOKS" header). */
    public boolean hasVariants() {
        return getVariantNames().size() > 1;
    }

    public boolean isDeprecated() {
        return false;
    }

    /**
     * The node is ignored; only the text before the first '/' counts. Example: "fisheye/2" matches
     * an effect whose key is "fisheye", while "fish/eye" does not.
     */
    public boolean matchesName(ExprNode node, String effectName) {
        return Intrinsics.areEqual(CollectionUtils2.firstOrNull(StringSplitter.split(effectName, new char[]{'/'})), getKey());
    }

    public abstract ExprNode applyVariant(ExprNode node, String variant);

    public final void insertEffect(EditorViewModel vModel, String variant) {
        Intrinsics.checkNotNullParameter(vModel, "vModel");
        Intrinsics.checkNotNullParameter(variant, "variant");
        EffectModel effectModel = this.model;
        effectModel.getClass();
        // The current right node is copied into tmpStack before it is replaced, so updateEffect
        // can later re-apply a different variant to this same pre-effect input.
        ExprNode node = effectModel.rightStack.node;
        effectModel.tmpStack.setNode(node);
        AppLogger.INSTANCE.debugLazy("Model", new ModelLogMessage((EditSession) effectModel, 3));
        // The variant is applied to the right node as it stood before the call, the same node just
        // stored in tmpStack.
        ExprNode exprNodeApplyVariant = applyVariant(effectModel.rightStack.node, variant);
        AppLogger.INSTANCE.debugLazy("Model", new Task(this, 14, exprNodeApplyVariant));
        // updateEffectStacks stores the new node; the insert coroutine below receives that same
        // node.
        effectModel.updateEffectStacks(exprNodeApplyVariant);
        AppLogger.INSTANCE.debugLazy("Model", new ModelLogMessage((EditSession) effectModel, 4));
        effectModel.errorFlow.j(this);
        CoroutineDispatcher coroutineDispatcherA = DispatcherDefaults.INSTANCE;
        ColorFilters.launch(effectModel.coroutineScope, coroutineDispatcherA, 0, new InsertEffectAtSelected(effectModel, this, exprNodeApplyVariant, null), 2);
        DebugLog.getInstance().log("Effect insert: " + getEffectName());
        refreshEffect(vModel);
    }

    /**
     * Looks up a suspend function stored in groupsByKey under this effect and calls it with the
     * view model and current right node; a missing entry or a null result leaves the view model
     * untouched.
     */
    public void refreshEffect(EditorViewModel vModel) {
        Intrinsics.checkNotNullParameter(vModel, "vModel");
        EffectModel effectModel = this.model;
        effectModel.getClass();
        SuspendFunction2 suspendFunction2 = (SuspendFunction2) effectModel.groupsByKey.get(this);
        if (suspendFunction2 != null) {
            ManipulatorAdapter manipulatorAdapterInvoke = (ManipulatorAdapter) suspendFunction2.invoke(vModel, effectModel.rightStack.node);
            if (manipulatorAdapterInvoke != null) {
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("Effect", new ManipulatorMessage(this, manipulatorAdapterInvoke, 0));
                // The adapter is stored on the view model before attach is called on it.
                vModel.pendingEffectState.j(manipulatorAdapterInvoke);
                manipulatorAdapterInvoke.attach(vModel);
                appLogger.debugLazy("Effect", new ManipulatorMessage(this, manipulatorAdapterInvoke, 1));
            }
        }
    }

    public String toString() {
        return getEffectName();
    }

    public final void updateEffect(EditorViewModel vModel, String variant) {
        Intrinsics.checkNotNullParameter(vModel, "vModel");
        Intrinsics.checkNotNullParameter(variant, "variant");
        EffectModel effectModel = this.model;
        effectModel.getClass();
        Circle.INSTANCE.getClass();
        // Paired with the second reading after the launch; both timestamps go to UpdateLogMessage
        // so the update's duration can be logged.
        long jNanoTime = System.nanoTime();
        // A constant source is replaced by the current input, or by a flat fill
        if (effectModel.tmpStack.node instanceof ConstantExpr) {
            ExprNode inputNode = resolveInput(effectModel.rightStack.node, effectModel.lispEnv);
            // The fallback is a call to flat with no arguments, used when resolveInput finds no
            // input in the right node.
            effectModel.tmpStack.setNode(inputNode == null ? new FunCall("flat", null, null, 6) : inputNode);
        }
        e1_2 mutableStateFlow = effectModel.modeFlow;
        ExprNode expr2Node = effectModel.tmpStack.node;
        // In Modifier mode the input is the right node with its modifier unwrapped, or the right
        // node itself if unwrapping yields null; a null modeFlow counts as not Modifier and keeps
        // the tmpStack node.
        if ((mutableStateFlow != null ? mutableStateFlow.getValue() : null) == NodeKind.Modifier) {
            ExprNode exprNodeUnwrapModifiedNode = ComposeHelpersKt.unwrapModifiedNode(effectModel.rightStack.node);
            if (exprNodeUnwrapModifiedNode == null) {
                exprNodeUnwrapModifiedNode = effectModel.rightStack.node;
            }
            expr2Node = exprNodeUnwrapModifiedNode;
        }
        ExprNode exprNodeApplyVariant = applyVariant(expr2Node, variant);
        // The procedural mark is copied from the old right node to the new node before
        // updateEffectStacks stores it.
        if (ComposeHelpersKt.isProcedural(effectModel.rightStack.node)) {
            ComposeHelpersKt.markProcedural(exprNodeApplyVariant, effectModel.lispEnv);
        }
        effectModel.updateEffectStacks(exprNodeApplyVariant);
        effectModel.errorFlow.j(this);
        CoroutineDispatcher coroutineDispatcherA = DispatcherDefaults.INSTANCE;
        ColorFilters.launch(effectModel.coroutineScope, coroutineDispatcherA, 0, new EffectUpdater(effectModel, this, null), 2);
        long jNanoTime2 = System.nanoTime();
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("Model", new UpdateLogMessage(exprNodeApplyVariant, (EditSession) effectModel, jNanoTime2, jNanoTime));
        DebugLog.getInstance().log("Effect update: " + getEffectName());
        refreshEffect(vModel);
    }
}
