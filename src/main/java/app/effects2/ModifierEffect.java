/*
 * Wraps an image-producing call in a modifier function. The constructor splits the modifier's
 * parameters into source ones, which receive the wrapped call, and bound ones, which have preset
 * arguments. It also finds the environment name the modifier is bound to. applyVariant builds a
 * lambda whose parameters are renamed copies of the bound parameters followed by most of the
 * original call's parameters. The lambda's body calls the modifier by that name and passes a
 * rebuilt original call for each source parameter. The lambda is then applied at once to the
 * preset and original arguments. Subclasses may turn on a preview variant that returns a fixed
 * node instead.
 */
package app.effects2;

import app.effect.GLImageProcedure;
import app.shapes.ExprOperation;
import app.ui2.ComposeHelpersKt;
import app.cache.Task;
import app.cache2.AppLogger;
import expr.BlendingNames;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.DataType;
import expr.EnvFrame;
import expr.Environment2;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.FunctionDef;
import expr.FunctionLog;
import expr.ImageType;
import expr.LambdaExpr;
import expr.NamedField;
import expr.Value;
import app.effect4.DebugTag;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class ModifierEffect extends Effect {
    /**
     * The modifier procedure; the constructor finds its bound name by comparing environment values
     * against this object.
     */
    public final FunctionDef modifierFunction;
    /**
     * Modifier parameters picked by isSourceParameter; each one receives a rebuilt call to the
     * wrapped function.
     */
    public final Set sourceParameters;
    /**
     * Modifier parameters whose names are keys of nameToArgument, in the modifier's declared
     * order; they become renamed lambda parameters.
     */
    public final ArrayList boundParameters;
    /**
     * Name under which modifierFunction is bound in the environment; the generated body calls the
     * modifier through a CachedNode with this name.
     */
    public final String levelName;
    public final String name;
    public final boolean proceduralAllowed;
    /**
     * Preset argument for each bound parameter name; a value that is not an ExprNode is wrapped in
     * ConstantExpr when applied, e.g. 0.1 becomes a constant 0.1.
     */
    public final Map nameToArgument;
    /**
     * Supplies the prefix used when a bound parameter's name collides with an existing one; read
     * through getValue().
     */
    public final ca.j_2 uniqueSuffixes;
    /**
     * Optional per-parameter overrides (BlendingNames) for the lambda variable name and for its
     * display and short names.
     */
    public final Map parameterNameChanges;

    /**
     * The model's environment must already hold gLImageProcedure or construction throws
     * IllegalStateException; map must be non-null, since its key set is read.
     */
    public ModifierEffect(final EffectModel model, String str, GLImageProcedure gLImageProcedure, Map map, Map map2) {
        super(model);
        String foundName;
        n6.b_2.B(str, "_name");
        n6.b_2.B(gLImageProcedure, "modifierFun");
        n6.b_2.B(map2, "parameterNameChanges");
        this.name = str;
        this.modifierFunction = gLImageProcedure;
        this.nameToArgument = map;
        this.parameterNameChanges = map2;
        ArrayList arrayList = new ArrayList();
        for (Object obj : gLImageProcedure.getParameters()) {
            if (isSourceParameter((FilterConfig) obj)) {
                arrayList.add(obj);
            }
        }
        this.sourceParameters = da.t_2.n2(arrayList);
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : this.modifierFunction.getParameters()) {
            if (this.nameToArgument.keySet().contains(((FilterConfig) obj2).name)) {
                arrayList2.add(obj2);
            }
        }
        this.boundParameters = arrayList2;
        this.proceduralAllowed = true;
        n6.b_2.B(gLImageProcedure, "value");
        // Look up the name under which the modifier function is bound in the environment
        Iterator it2 = model.lispEnv.frames.iterator();
        while (true) {
            if (!it2.hasNext()) {
                foundName = null;
                break;
            }
            EnvFrame envFrame = (EnvFrame) it2.next();
            foundName = null;
            // Each frame maps a name to an index into its entries list. The first frame, in
            // iteration order, holding a value whose payload equals the procedure supplies the
            // name.
            for (Object entryObject : envFrame.bindings.entrySet()) {
                Map.Entry entry = (Map.Entry) entryObject;
                n6.b_2.A(entry, "level.nameToIndex.entries");
                String str2 = (String) entry.getKey();
                Integer num = (Integer) entry.getValue();
                ArrayList arrayList3 = envFrame.entries;
                n6.b_2.A(num, "index");
                if (n6.b_2.u(((Value) arrayList3.get(num.intValue())).payload, gLImageProcedure)) {
                    foundName = str2;
                    break;
                }
            }
            if (foundName != null) {
                break;
            }
        }
        if (foundName == null) {
            throw new IllegalStateException("Could not find " + this.modifierFunction + " in the environment");
        }
        this.levelName = foundName;
        this.uniqueSuffixes = new ca.j_2(new DebugTag(17, this));
    }

    /**
     * Rebuilds a call to funCall's function with one named argument per parameter, each a
     * CachedNode naming the lambda parameter of the same name, so the wrapped call sees the
     * lambda's values. "procedural" is fixed to constant true while proceduralAllowed holds. For
     * example, parameters scale and procedural give scale -> CachedNode("scale") and procedural ->
     * ConstantExpr(true).
     */
    public ExprNode argumentFor(FunCall funCall, FilterConfig filterConfig, ArrayList arrayList) {
        n6.b_2.B(funCall, "funCall");
        ArrayList names = new ArrayList(da.q_2.k1(arrayList));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            names.add(((FilterConfig) it.next()).name);
        }
        int hashMapCapacity = q6.e_2.J0(da.q_2.k1(names));
        if (hashMapCapacity < 16) {
            hashMapCapacity = 16;
        }
        // A LinkedHashMap keeps the arguments in parameter order; its capacity has a floor of 16.
        Map arguments = new LinkedHashMap(hashMapCapacity);
        for (String paramName : (ArrayList<String>) names) {
            ca.f_2 pair;
            if (this.proceduralAllowed && n6.b_2.u(paramName, "procedural")) {
                pair = new ca.f_2(paramName, new ConstantExpr(Boolean.TRUE));
            } else {
                pair = new ca.f_2(paramName, new CachedNode(paramName));
            }
            arguments.put(pair.x, pair.y);
        }
        return new FunCall(funCall.function, null, da.b0_2.v1(arguments), 2);
    }

    @Override // app.effects2.Effect
    public final String getEffectName() {
        return this.name;
    }

    @Override // app.effects2.Effect
    public final String getInitialVariant() {
        // Preview effects start on "preview", which applyVariant answers with previewNode when
        // that returns a node.
        return isPreview() ? "preview" : "0";
    }

    @Override // app.effects2.Effect
    public final List getVariantNames() {
        return !isPreview() ? h6.a_2.E0("0") : h6.a_2.F0(new String[]{"0", "preview"});
    }

    public ExprNode previewNode(ExprNode exprNode) {
        n6.b_2.B(exprNode, "node");
        return null;
    }

    public boolean isPreview() {
        return false;
    }

    /**
     * Default rule, which subclasses may override. It is called from this constructor, so an
     * override must not rely on subclass fields that are set later.
     */
    public boolean isSourceParameter(FilterConfig filterConfig) {
        n6.b_2.B(filterConfig, "param");
        return n6.b_2.u(filterConfig.name, "source");
    }

    @Override // app.effects2.Effect
    public final boolean matchesName(ExprNode exprNode, String str) {
        return n6.b_2.u(da.t_2.N1(bd.m_2.J1(str, new char[]{'/'})), this.name);
    }

    @Override // app.effects2.Effect
    public final ExprNode applyVariant(ExprNode exprNode, String str) {
        FunCall funCall;
        ExprNode previewResult;
        n6.b_2.B(exprNode, "node");
        n6.b_2.B(str, "variant");
        // The preview variant short-circuits only when previewNode gives a node; a null falls
        // through to the full wrapping.
        if (isPreview() && n6.b_2.u(str, "preview") && (previewResult = previewNode(exprNode)) != null) {
            return previewResult;
        }
        EffectModel effectModel = (EffectModel) this.model;
        Environment2 environment2 = effectModel.lispEnv;
        n6.b_2.B(environment2, "env");
        boolean z = false;
        if ((exprNode instanceof FunCall) && n6.b_2.u(ComposeHelpersKt.resolveOutputType(exprNode, environment2), ImageType.INSTANCE)) {
            z = true;
        }
        if (!z || (funCall = (FunCall) exprNode) == null) {
            return exprNode;
        }
        final ArrayList parametersWithoutResolution = ComposeHelpersKt.getParametersWithoutResolution(funCall.function, ((EffectModel) this.model).lispEnv);
        if (parametersWithoutResolution == null) {
            return exprNode;
        }
        // Names already taken by the wrapped function; the new names for bound parameters must
        // avoid these.
        final ArrayList arrayList = new ArrayList(da.q_2.k1(parametersWithoutResolution));
        Iterator it = parametersWithoutResolution.iterator();
        while (it.hasNext()) {
            arrayList.add(((FilterConfig) it.next()).name);
        }
        // linkedHashMap maps each bound parameter to its chosen name, arrayList2 collects the
        // lambda parameters in order, and linkedHashMap4 maps lambda parameter names to argument
        // expressions.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList2 = new ArrayList();
        int hashMapCapacity = q6.e_2.J0(da.q_2.k1(arrayList2));
        if (hashMapCapacity < 16) {
            hashMapCapacity = 16;
        }
        Map linkedHashMap2 = new LinkedHashMap(hashMapCapacity);
        Iterator it2 = arrayList2.iterator();
        while (it2.hasNext()) {
            Object next = it2.next();
            linkedHashMap2.put(((FilterConfig) next).name, next);
        }
        final Map linkedHashMap3 = da.b0_2.v1(linkedHashMap2);
        final LinkedHashMap linkedHashMap4 = new LinkedHashMap();
        // Existing arguments are copied so the result does not share these nodes with the input
        // call; a parameter with no argument in the call gets no entry.
        for (FilterConfig filterConfig : (ArrayList<FilterConfig>) parametersWithoutResolution) {
            ExprNode findArgument = ComposeHelpersKt.findArgument(funCall, parametersWithoutResolution, filterConfig.name);
            if (findArgument != null) {
                linkedHashMap4.put(filterConfig.name, findArgument.copy(ExprOperation.NULL_PARAM));
            }
        }
        Iterator it3 = this.boundParameters.iterator();
        while (it3.hasNext()) {
            FilterConfig filterConfig2 = (FilterConfig) it3.next();
            String str2 = filterConfig2.name;
            Map map = this.parameterNameChanges;
            BlendingNames blendingNames = (BlendingNames) map.get(str2);
            String str3 = filterConfig2.name;
            // The base name is the override variable from parameterNameChanges when given,
            // otherwise the parameter's own name.
            String str4 = blendingNames != null ? blendingNames.variable : null;
            if (str4 != null) {
                str3 = str4;
            }
            // Candidate prefixes: none first, then numbered unique suffixes
            ta.f_2 range = new ta.h_2(0, 999);
            ArrayList arrayList3 = new ArrayList(da.q_2.k1(range));
            ta.g_2 it4 = range.iterator();
            while (it4.z) {
                int nextInt = it4.b();
                // Index 0 yields null, meaning the base name is used as is; 1 yields the suffix
                // alone, and n yields the suffix followed by n, e.g. suffix, then suffix2, then
                // suffix3.
                arrayList3.add(nextInt == 0 ? null : nextInt != 1 ? ((String) this.uniqueSuffixes.getValue()) + nextInt : (String) this.uniqueSuffixes.getValue());
            }
            Iterator it5 = arrayList3.iterator();
            while (true) {
                if (it5.hasNext()) {
                    String str5 = (String) it5.next();
                    // A prefix is joined to a form of the base name, and with no prefix the base
                    // name is used unchanged. The first candidate not in arrayList wins, e.g. a
                    // bound intensity stays intensity unless the wrapped function already has an
                    // intensity parameter.
                    String m = str5 != null ? str5.concat(bd.m_2.l1(str3)) : null;
                    if (m == null) {
                        m = str3;
                    }
                    if (!arrayList.contains(m)) {
                        // Display and short names come from the override when one is present;
                        // otherwise they get the prefix and a space in front, or stay as they are
                        // when there is no prefix.
                        String displayName = filterConfig2.getDisplayName();
                        BlendingNames blendingNames2 = (BlendingNames) map.get(filterConfig2.name);
                        String str6 = blendingNames2 != null ? blendingNames2.display : null;
                        if (str6 == null) {
                            str6 = str5 != null ? str5 + " " + displayName : null;
                            if (str6 != null) {
                                displayName = str6;
                            }
                        } else {
                            displayName = str6;
                        }
                        String displayName2 = filterConfig2.getShortName();
                        BlendingNames blendingNames3 = (BlendingNames) map.get(filterConfig2.name);
                        String str7 = blendingNames3 != null ? blendingNames3.shortName : null;
                        if (str7 == null) {
                            str7 = str5 != null ? str5 + " " + displayName2 : null;
                            if (str7 != null) {
                                displayName2 = str7;
                            }
                        } else {
                            displayName2 = str7;
                        }
                        final java.util.Set m2 = n6.b_2.H0("modifier\n" + this.name);
                        // The copy gets the new name, tags built from the effect name, this
                        // NamedField of levelName and the parameter name, and the chosen display
                        // and short names.
                        final NamedField namedField = new NamedField(this.levelName, filterConfig2.name);
                        final FilterConfig copyWith = FilterConfig.copyWith(filterConfig2, m, null, null, null, null, m2, null, null, null, null, null, namedField, null, displayName, displayName2, null, null, null, null, null, null, null, null, null, null, 1073635198);
                        linkedHashMap3.put(m, copyWith);
                        linkedHashMap.put(filterConfig2, m);
                        arrayList2.add(copyWith);
                        // A bound parameter whose preset value is null throws here, because the
                        // bound set was filtered on keys only.
                        Object obj2 = this.nameToArgument.get(filterConfig2.name);
                        if (obj2 == null) {
                            throw new IllegalStateException("No argument for modifier parameter " + filterConfig2.name);
                        }
                        ExprNode exprNode2 = obj2 instanceof ExprNode ? (ExprNode) obj2 : null;
                        if (exprNode2 == null) {
                            exprNode2 = new ConstantExpr(obj2);
                        }
                        linkedHashMap4.put(m, exprNode2);
                        break;
                    }
                } else {
                    // Reached only after every candidate name is taken.
                    throw new IllegalStateException(androidx.activity.g_2.h("Could not create a new name for modified parameter: ", str3));
                }
            }
        }
        ArrayList arrayList4 = new ArrayList();
        for (FilterConfig filterConfig3 : (ArrayList<FilterConfig>) parametersWithoutResolution) {
            // The original parameters follow the renamed ones, except "procedural", which the
            // inner call receives as a constant from argumentFor.
            FilterConfig copyWith2 = n6.b_2.u(filterConfig3.name, "procedural") ? null : FilterConfig.copyWith(filterConfig3, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1073741823);
            if (copyWith2 != null) {
                arrayList4.add(copyWith2);
            }
        }
        arrayList2.addAll(arrayList4);
        final CachedNode cachedNode = new CachedNode(this.levelName);
        // Body arguments: each source parameter gets the rebuilt wrapped call, and each bound
        // parameter gets a reference to its renamed lambda parameter, falling back to its own
        // name.
        ArrayList targetParameters = da.t_2.W1(this.sourceParameters, this.boundParameters);
        int hashMapCapacity2 = q6.e_2.J0(da.q_2.k1(targetParameters));
        if (hashMapCapacity2 < 16) {
            hashMapCapacity2 = 16;
        }
        Map linkedHashMap5 = new LinkedHashMap(hashMapCapacity2);
        Iterator it6 = targetParameters.iterator();
        while (it6.hasNext()) {
            FilterConfig filterConfig4 = (FilterConfig) it6.next();
            String str8 = filterConfig4.name;
            ExprNode cachedNode2;
            if (this.sourceParameters.contains(filterConfig4)) {
                cachedNode2 = argumentFor(funCall, filterConfig4, parametersWithoutResolution);
            } else {
                String renamed = (String) linkedHashMap.get(filterConfig4);
                cachedNode2 = new CachedNode(renamed == null ? filterConfig4.name : renamed);
            }
            linkedHashMap5.put(str8, cachedNode2);
        }
        FunCall funCall3 = new FunCall(cachedNode, null, da.b0_2.v1(linkedHashMap5), 2);
        DataType outputType = this.modifierFunction.getOutputType();
        final ExprNode exprNode3 = funCall.function;
        LambdaExpr lambdaExpr = exprNode3 instanceof LambdaExpr ? (LambdaExpr) exprNode3 : null;
        // The lambda keeps the wrapped lambda's name, or else is named from the function and the
        // effect, e.g. a function printed as f gives f/shade.
        if (lambdaExpr == null || (str = lambdaExpr.name) == null) {
            str = exprNode3 + "/" + this.name;
        }
        LambdaExpr lambdaExpr2 = new LambdaExpr(arrayList2, funCall3, outputType, str, 16);
        final ArrayList arrayList5 = new ArrayList();
        final ArrayList arrayList6 = new ArrayList();
        // Arguments are listed in lambda parameter order; a parameter with no entry in
        // linkedHashMap4 is left out.
        Iterator it7 = arrayList2.iterator();
        while (it7.hasNext()) {
            FilterConfig filterConfig5 = (FilterConfig) it7.next();
            ExprNode exprNode4 = (ExprNode) linkedHashMap4.get(filterConfig5.name);
            ca.f_2 pair = exprNode4 != null ? new ca.f_2(filterConfig5.name, exprNode4) : null;
            if (pair != null) {
                arrayList6.add(pair);
            }
        }
        // The result applies the new lambda to those named arguments, with an empty positional
        // list.
        final FunCall funCall4 = new FunCall(lambdaExpr2, arrayList5, da.b0_2.v1(da.b0_2.s1(arrayList6)));
        AppLogger appLogger = AppLogger.INSTANCE;
        // Both messages go through debugLazy and are given objects rather than built strings.
        appLogger.debugLazy("Modifiers", new FunctionLog(funCall4, 3));
        appLogger.debugLazy("Modifiers", new Task(exprNode, 12, funCall4));
        return funCall4;
    }
}
