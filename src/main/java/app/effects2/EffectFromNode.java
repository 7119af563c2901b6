/*
 * Turns an expression into a reusable effect whose chosen parameters become the parameters of a
 * new lambda. The constructor does all the work once: it locates the variable params among the
 * expression's params, groups each function call's argument bindings, and gives every variable
 * param a name not used before, recording the mapping both ways. applyVariant then reads those
 * fields to wrap a copy of the expression in a lambda and call it, passing either the given node
 * or the original argument for each renamed param. describeEffect and toString print the name,
 * version, expression and found param positions.
 */
package app.effects2;

import app.cache.Task;
import app.cache2.AppLogger;
import app.debug.ui.DebugTestLambda;
import app.dispatch2.EffectCallbacks;
import app.effects4.LogMessage;
import app.regex.NameSuffixes;
import app.ui2.ComposeHelpersKt;
import checks.RuntimeChecks;
import collections.CollectionOps;
import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.MapUtils;
import core.Flow;
import expr.CachedNode;
import expr.DescribedNode;
import expr.Environment2;
import expr.ExprEvaluator;
import expr.ExprLambda;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.FunctionLog;
import expr.LambdaExpr;
import expr.NamedField;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import maps.ExpressionParser;
import ranges.GridLine;

public final class EffectFromNode extends Effect {

    public final ExprNode expr;
    public final String name;
    public final String uid;
    /**
     * variableParams holds the params the effect exposes. entryPoints holds original param names
     * that receive the node passed to applyVariant.
     */
    public final Set variableParams;
    public final Set entryPoints;
    public final long version;
    public final ArrayList paramIndices;
    public final Map paramBindings;
    public final LinkedHashMap bindingsByName;
    public final Map paramValues;
    public final LinkedHashMap renamedParams;
    public final LinkedHashSet usedNames;
    public final ArrayList filterConfigs;
    public final LinkedHashMap paramsByName;
    public final EffectCallbacks callbacks;

    /**
     * Converts parameter positions into params through selectParams. The entry points are fixed to
     * the single name "source".
     */
    public EffectFromNode(EditSession editSession, ExprNode exprNode, String str, String str2, ArrayList arrayList, long j2) {
        this(editSession, exprNode, str, str2, CollectionUtils2.toSet(selectParams(editSession, exprNode, str, str2, arrayList)), RuntimeChecks.setOf("source"), j2);
    }

    /**
     * Maps each position to the param at that position in the list collectFilters returns, keeping
     * the order of the positions: positions [2, 0] over params [a, b, c] give [c, a]. A position
     * past the end makes ArrayList.get throw IndexOutOfBoundsException.
     */
    private static ArrayList selectParams(EditSession editSession, ExprNode exprNode, String str, String str2, ArrayList arrayList) {
        RuntimeChecks.checkParameter(editSession, "model");
        RuntimeChecks.checkParameter(str, "_name");
        RuntimeChecks.checkParameter(str2, "uid");
        Environment2 environment2 = editSession.lispEnv;
        RuntimeChecks.checkParameter(environment2, "env");
        ArrayList listCollectFilters = DefaultShape.collectFilters(exprNode, environment2, ExprLambda.PARAM_FALSE_2, ExprLambda.NODE_FALSE_2, DebugTestLambda.allocateTexturesButton);
        List arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.add((ExprParam) listCollectFilters.get(((Number) it.next()).intValue()));
        }
        return (ArrayList) arrayList2;
    }

    public EffectFromNode(EditSession model, ExprNode expr, String _name, String _uid, Set variableParams, Set entryPoints, long version) {
        super(model);
        RuntimeChecks.checkParameter(model, "model");
        RuntimeChecks.checkParameter(_name, "_name");
        RuntimeChecks.checkParameter(_uid, "_uid");
        RuntimeChecks.checkParameter(variableParams, "variableParams");
        RuntimeChecks.checkParameter(entryPoints, "entryPoints");
        this.expr = expr;
        this.name = _name;
        this.uid = _uid;
        this.variableParams = variableParams;
        this.entryPoints = entryPoints;
        this.version = version;
        Environment2 env = model.lispEnv;
        RuntimeChecks.checkParameter(env, "env");
        ArrayList allParams = DefaultShape.collectFilters(expr, env, ExprLambda.PARAM_FALSE, ExprLambda.NODE_FALSE, DebugTestLambda.allocateTexturesButton);
        AppLogger.INSTANCE.debugLazy("EffectFromNode", new LogMessage(6, allParams));
        // The index is -1 for a variable param that does not occur in allParams. Order follows
        // iteration of variableParams, e.g. allParams [a, b, c] and variableParams {c, x} give [2,
        // -1]. A param is found in its own call, not in an equal one before it (a program may hold
        // the same call twice), as the indices are read back by position.
        ArrayList indices = new ArrayList(CollectionUtils.collectionSizeOrDefault(variableParams));
        Iterator paramIterator = variableParams.iterator();
        while (paramIterator.hasNext()) {
            ExprParam variable = (ExprParam) paramIterator.next();
            int index = -1;
            // Because index < 0 is part of the condition, the scan ends at the first match. Both
            // parts are compared with ==, that is, by reference.
            for (int i = 0; i < allParams.size() && index < 0; i++) {
                ExprParam candidate = (ExprParam) allParams.get(i);
                index = candidate.expr == variable.expr && candidate.param == variable.param ? i : -1;
            }
            indices.add(Integer.valueOf(index));
        }
        // Keep only the variable params that were found in the expression
        ArrayList foundIndices = new ArrayList();
        for (Object index : indices) {
            if (((Number) index).intValue() >= 0) {
                foundIndices.add(index);
            }
        }
        // Positions keep the order of variableParams, so [2, -1] from the example above becomes
        // [2]. describeEffect prints this list.
        this.paramIndices = foundIndices;
        ExprNode bindingsExpr = this.expr;
        DebugTestLambda bindingsLambda = DebugTestLambda.memSizeTestButton;
        int evaluatorMarker = ExprEvaluator.marker;
        RuntimeChecks.checkParameter(bindingsExpr, "expr");
        // Maps each function call in the expression to the list of its params, each paired with
        // its argument expression.
        this.paramBindings = ExprEvaluator.collectBindings(bindingsLambda, bindingsExpr, env);
        Iterable boundCalls = this.paramBindings.keySet();
        int capacity = ExpressionParser.mapCapacity(CollectionUtils.collectionSizeOrDefault(boundCalls));
        LinkedHashMap byName = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        // Builds call → (param name → binding), keeping insertion order. Within one call, a later
        // binding with the same param name replaces the earlier one.
        for (Object call : boundCalls) {
            Object bindingList = this.paramBindings.get((FunCall) call);
            RuntimeChecks.checkNotNull(bindingList);
            Iterable bindings = (Iterable) bindingList;
            int innerCapacity = ExpressionParser.mapCapacity(CollectionUtils.collectionSizeOrDefault(bindings));
            if (innerCapacity < 16) {
                innerCapacity = 16;
            }
            Map bindingsOfCall = new LinkedHashMap(innerCapacity);
            for (ParamWithArgument binding : (Iterable<ParamWithArgument>) bindings) {
                bindingsOfCall.put(binding.param.name, binding);
            }
            byName.put(call, bindingsOfCall);
        }
        this.bindingsByName = byName;
        // Flattens the bindings into a map from (call, param) to the argument expression.
        // applyVariant reads it to pass the original arguments.
        ArrayList valuePairs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.paramBindings.entrySet()) {
            FunCall call = (FunCall) entry.getKey();
            Iterable bindings = (List) entry.getValue();
            ArrayList pairs = new ArrayList(CollectionUtils.collectionSizeOrDefault(bindings));
            for (ParamWithArgument binding : (Iterable<ParamWithArgument>) bindings) {
                ExprParam exprParam = new ExprParam(call, binding.param);
                pairs.add(new Flow(exprParam, binding.expr));
            }
            CollectionOps.addAllTo(pairs, valuePairs);
        }
        this.paramValues = MapUtils.toMap(valuePairs);
        // usedNames is shared by every call, so a new name is unique across the whole effect, not
        // only within one call.
        this.renamedParams = new LinkedHashMap();
        this.usedNames = new LinkedHashSet();
        ArrayList configs = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) this.paramBindings.entrySet()) {
            Iterable bindings = (Iterable) entry.getValue();
            ArrayList renamedConfigs = new ArrayList();
            for (ParamWithArgument binding : (Iterable<ParamWithArgument>) bindings) {
                ExprParam exprParam = new ExprParam((ExprNode) entry.getKey(), binding.param);
                FilterConfig renamed;
                // Only variable params are renamed. Any other binding gives null and is left out
                // of filterConfigs.
                if (this.variableParams.contains(exprParam)) {
                    FilterConfig param = binding.param;
                    RuntimeChecks.checkParameter(param, "param");
                    ExprNode paramExpr = exprParam.expr;
                    RuntimeChecks.checkParameter(paramExpr, "expr");
                    String paramName = param.name;
                    RuntimeChecks.checkParameter(paramName, "name");
                    // Candidate prefixes: none, the expression's prefix, then the prefix numbered 2..999
                    ta.f_2 range = new GridLine(0, 999);
                    ArrayList prefixes = new ArrayList(CollectionUtils.collectionSizeOrDefault(range));
                    ta.g_2 rangeIterator = range.iterator();
                    while (rangeIterator.z) {
                        int index = rangeIterator.b();
                        String rangePrefix;
                        // Index 0 means no prefix, 1 means the bare description of the call, and
                        // any higher n means that description followed by n. For example, 3 gives
                        // the description with "3" appended.
                        if (index != 0) {
                            if (index != 1) {
                                rangePrefix = DefaultShape.describe(paramExpr) + index;
                            } else {
                                rangePrefix = DefaultShape.describe(paramExpr);
                            }
                        } else {
                            rangePrefix = null;
                        }
                        prefixes.add(rangePrefix);
                    }
                    Iterator prefixIterator = prefixes.iterator();
                    String prefix;
                    String candidate;
                    Set used;
                    // Takes the first candidate not yet in usedNames. If every candidate is taken,
                    // the exception below is thrown through sneakyThrow.
                    do {
                        if (!prefixIterator.hasNext()) {
                            throw sneakyThrow(new Exception("Could not create a new name for modified parameter: ".concat(paramName)));
                        }
                        prefix = (String) prefixIterator.next();
                        candidate = prefix == null ? paramName : prefix.concat(NameSuffixes.toSuffix(paramName));
                        used = this.usedNames;
                    } while (used.contains(candidate));
                    String newName = prefix == null ? paramName : prefix.concat(NameSuffixes.toSuffix(paramName));
                    String label = param.displayName();
                    // Label and description get the prefix followed by a space: prefix "blur2"
                    // with label "Radius" gives "blur2 Radius". With no prefix, both stay as they
                    // were.
                    String newLabel = prefix == null ? label : prefix + " " + label;
                    String description = param.secondaryLabel();
                    String newDescription = prefix == null ? description : prefix + " " + description;
                    FunCall call = paramExpr instanceof FunCall ? (FunCall) paramExpr : null;
                    ExprNode callee = call != null ? call.function : null;
                    // The copy keeps the param's other settings and takes the new name, label and
                    // description. When the call's function is a CachedNode, it also gets a
                    // NamedField pairing that node's name with the original param name.
                    renamed = FilterConfig.copyWith$default(param, newName, null, null, null, null, null, null, null, null, null, null,
                            callee instanceof CachedNode ? new NamedField(((CachedNode) callee).name, paramName) : null, null, newLabel, newDescription, null,
                            null, null, null, null, null, null, null, null, null, 1073635326);
                    // Recording the name here is what stops a later param from picking it.
                    used.add(newName);
                    AppLogger.INSTANCE.debugLazy("EffectFromNode", new Task(exprParam, 9, renamed));
                    this.renamedParams.put(exprParam, renamed.name);
                } else {
                    renamed = null;
                }
                if (renamed != null) {
                    renamedConfigs.add(renamed);
                }
            }
            CollectionOps.addAllTo(renamedConfigs, configs);
        }
        // Renamed configs follow the iteration order of paramBindings and, within a call, of its
        // bindings. This order becomes the lambda's parameter order in applyVariant.
        this.filterConfigs = configs;
        Iterable renamedEntries = this.renamedParams.entrySet();
        int entriesCapacity = ExpressionParser.mapCapacity(CollectionUtils.collectionSizeOrDefault(renamedEntries));
        // Inverts renamedParams to new name → param. New names never repeat because of usedNames,
        // so no entry overwrites another.
        LinkedHashMap byNewName = new LinkedHashMap(entriesCapacity < 16 ? 16 : entriesCapacity);
        for (Map.Entry entry : (Iterable<Map.Entry>) renamedEntries) {
            byNewName.put(entry.getValue(), entry.getKey());
        }
        this.paramsByName = byNewName;
        AppLogger appLogger = AppLogger.INSTANCE;
        // Seven lazy debug messages, one for each ParamLogLambda case from 0 to 6.
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 0));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 1));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 2));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 3));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 4));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 5));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 6));
        // This callbacks object is what applyVariant passes when it copies the expression.
        this.callbacks = new EffectCallbacks(25, this);
    }

    @Override
    public final String getEffectName() {
        return this.name;
    }

    @Override
    public final ExprNode applyVariant(ExprNode exprNode, String str) {
        // Builds a LambdaExpr over a copy of the expression, with filterConfigs as its params and
        // an output type resolved from the original expression in the session's environment. It
        // then calls that lambda with named arguments.
        RuntimeChecks.checkParameter(exprNode, "node");
        RuntimeChecks.checkParameter(str, "variant");
        AppLogger appLogger = AppLogger.INSTANCE;
        appLogger.debugLazy("EffectFromNode", new DescribedNode(exprNode, 6));
        appLogger.debugLazy("EffectFromNode", new ParamLogLambda(this, 7));
        ArrayList<FilterConfig> list = this.filterConfigs;
        ExprNode exprNode2 = this.expr;
        RuntimeChecks.checkParameter(exprNode2, "expr");
        ExprNode copy = exprNode2.copy(this.callbacks);
        LambdaExpr lambdaExpr = new LambdaExpr(list, copy, ComposeHelpersKt.resolveOutputType(exprNode2, this.model.lispEnv), this.name, 16);
        ArrayList arrayList = new ArrayList();
        for (FilterConfig filterConfig : list) {
            RuntimeChecks.checkParameter(filterConfig.name, "name");
            ExprParam exprParam = (ExprParam) this.paramsByName.get(filterConfig.name);
            // A param whose original name is an entry point receives the given node; any other
            // param gets its original argument from paramValues. With entry points {"source"}, a
            // renamed source param is bound to exprNode, and a renamed radius param to the radius
            // expression first written in the call. A config with no value found is left out of
            // the arguments.
            ExprNode exprNode4 = exprParam != null ? (this.entryPoints.contains(exprParam.param.name) ? exprNode : (ExprNode) this.paramValues.get(exprParam)) : null;
            Flow flow = exprNode4 != null ? new Flow(filterConfig.name, exprNode4) : null;
            if (flow != null) {
                arrayList.add(flow);
            }
        }
        // The call's arguments are a mutable map from each new param name to its value expression.
        FunCall funCall = new FunCall(lambdaExpr, null, MapUtils.toMutableMap(MapUtils.toMap(arrayList)), 2);
        AppLogger.INSTANCE.debugLazy("EffectFromNode", new FunctionLog(funCall, 2));
        return funCall;
    }

    @Override
    public final String getLabel() {
        return this.uid;
    }

    /**
     * Example output: (effect-from-node "blur" 3 <expr> (2 5)), where the numbers in the inner
     * list are paramIndices joined by spaces. The name is escaped as a string literal, so that one with a quote or a
     * backslash reads back.
     */
    public final String describeEffect() {
        StringBuilder sb = new StringBuilder("(effect-from-node \"");
        sb.append(new expr.StringLiteral(this.name).escape());
        sb.append("\" ");
        sb.append(this.version);
        sb.append(' ');
        sb.append(this.expr);
        sb.append(" (");
        return androidx.activity.g_2.m(sb, CollectionUtils2.joinToString(this.paramIndices, " ", null, null, null, 62), "))");
    }

    @Override
    public final String toString() {
        return describeEffect();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the throwable passes through unchanged.
        // Returning RuntimeException lets a caller write throw sneakyThrow(...), so the compiler
        // sees the branch end.
        throw (T) thrown;
    }
}
