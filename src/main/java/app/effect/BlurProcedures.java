/*
 * Wraps an image procedure in a new lambda whose named image input is first Gaussian-blurred by a
 * radius parameter, then evaluates that lambda in a shared evaluation context. Both builders copy
 * the procedure's parameters, drop one by name and insert the radius parameter at a position where
 * a negative index counts from the end. Each remaining parameter maps to a cached node. The named
 * input is then rebound to an if-expression that skips the blur when the radius equals zero and
 * otherwise calls gaussian-blur2. The context is built once, at class load, and every call shares
 * it.
 */
package app.effect;

import app.cache.NoOpResultCache;
import app.dispatch.SurfaceLambda;
import com.bravotec.pap2.engine.PrimitiveProcedureKt;
import expr.CachedNode;
import expr.ConstantExpr;
import expr.EffectParameters;
import expr.Environment2;
import expr.EvalContext;
import expr.EvalTask;
import expr.ExprEvaluator;
import expr.ExprNode;
import expr.FilterConfig;
import expr.FunCall;
import expr.IfExpr;
import expr.ImageType;
import expr.LambdaExpr;
import expr.PredicateAdapter;
import expr.ResolutionChooser;
import expr.UnspecifiedValue;
import expr.Value;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public abstract class BlurProcedures {

    public static final EvalContext evalContext = createEnvironment();
    public static final EvalContext defaultEnv = evalContext;

    public static final Value addSmoothing(Environment2 env, GLImageProcedure proc, String str, double d, boolean z, int i) {
        n6.b_2.B(env, "env");
        n6.b_2.B(proc, "proc");
        ArrayList arrayList = da.t_2.k2(proc.getParameters());
        // FilterLambda variant 1 matches parameters named str unless str is itself "source", so
        // with str "source" nothing is removed.
        arrayList.removeIf(new PredicateAdapter(1, new FilterLambda(1, str, "source")));
        // A negative i counts from the end: with 3 remaining parameters, i = -1 gives 3 (appended
        // last) and i = -2 gives 2. A non-negative i is used as is.
        arrayList.add(i < 0 ? (arrayList.size() + 1) + i : i, EffectParameters.blurParam.withName("smoothen").withValueOf(Double.valueOf(d)));
        ConstantExpr procExpr = new ConstantExpr(proc);
        LinkedHashMap nodes = PrimitiveProcedureKt.buildNodeMap(arrayList);
        // A zero radius skips the blur.
        FunCall isZero = new FunCall("eq?", h6.a_2.L0(new ExprNode[]{new ConstantExpr(Double.valueOf(0.0d)), new CachedNode("smoothen")}), null, 4);
        // With z true, the zero-radius branch yields the unspecified value instead of the
        // unblurred source.
        ExprNode unblurred = z ? new ConstantExpr(UnspecifiedValue.instance) : new CachedNode("source");
        // The blur always reads the "source" input, with smoothen as the radius, whatever name str
        // has.
        FunCall blur = new FunCall("gaussian-blur2", null, da.b0_2.p1(new ca.f_2[]{new ca.f_2("source", new CachedNode("source")), new ca.f_2("radius", new CachedNode("smoothen"))}), 2);
        // The str argument is rebound to the blur-or-pass expression, so the wrapped procedure
        // receives the processed image under that name.
        nodes.put(str, new IfExpr(isZero, unblurred, blur));
        FunCall call = new FunCall(procExpr, null, nodes, 2);
        ImageType imageType = ImageType.INSTANCE;
        EvalContext context = evalContext;
        // The lambda takes the edited parameter list and returns ImageType, and it is evaluated in
        // the shared context rather than a new one.
        return ExprEvaluator.evaluate(new LambdaExpr(arrayList, call, imageType, null, 24), env, context);
    }

    public static final Value addBlurParameter(Environment2 env, GLImageProcedure proc, String str, FilterConfig config, boolean z, boolean z2, int i) {
        n6.b_2.B(env, "env");
        n6.b_2.B(proc, "proc");
        ArrayList arrayList = da.t_2.k2(proc.getParameters());
        arrayList.removeIf(new PredicateAdapter(2, new SurfaceLambda(str, z2)));
        // config is inserted at index i, with negative values counted from the end as in
        // addSmoothing.
        arrayList.add(i < 0 ? (arrayList.size() + 1) + i : i, config);
        ConstantExpr procExpr = new ConstantExpr(proc);
        LinkedHashMap nodes = PrimitiveProcedureKt.buildNodeMap(arrayList);
        UnspecifiedValue unspecified = UnspecifiedValue.instance;
        ExprNode blurSource;
        // With z2, the blur input is the str argument, falling back to "source" when that argument
        // is unspecified; without z2 it is always "source".
        if (z2) {
            FunCall isUnspecified = new FunCall("eq?", h6.a_2.L0(new ExprNode[]{new ConstantExpr(unspecified), new CachedNode(str)}), null, 4);
            blurSource = new IfExpr(isUnspecified, new CachedNode("source"), new CachedNode(str));
        } else {
            blurSource = new CachedNode("source");
        }
        ExprNode unblurred;
        if (z2) {
            FunCall isUnspecified = new FunCall("eq?", h6.a_2.L0(new ExprNode[]{new ConstantExpr(unspecified), new CachedNode(str)}), null, 4);
            // With z2, an unspecified str argument yields unspecified (z true) or source (z false)
            // when the radius is zero. A specified argument passes through unchanged: z2 true, str
            // given an image and radius 0 returns that image.
            ExprNode fallback = z ? new ConstantExpr(unspecified) : new CachedNode("source");
            unblurred = new IfExpr(isUnspecified, fallback, new CachedNode(str));
        } else {
            unblurred = new CachedNode("source");
        }
        // The radius node refers to config's own name, which was just inserted into the parameter
        // list.
        String radiusName = config.name;
        // A zero radius skips the blur.
        FunCall isZero = new FunCall("eq?", h6.a_2.L0(new ExprNode[]{new ConstantExpr(Double.valueOf(0.0d)), new CachedNode(radiusName)}), null, 4);
        FunCall blur = new FunCall("gaussian-blur2", null, da.b0_2.p1(new ca.f_2[]{new ca.f_2("source", blurSource), new ca.f_2("radius", new CachedNode(radiusName))}), 2);
        nodes.put(str, new IfExpr(isZero, unblurred, blur));
        FunCall call = new FunCall(procExpr, null, nodes, 2);
        ImageType imageType = ImageType.INSTANCE;
        EvalContext context = evalContext;
        return ExprEvaluator.evaluate(new LambdaExpr(arrayList, call, imageType, null, 24), env, context);
    }

    public static final EvalContext createEnvironment() {
        // Uses a NoOpResultCache, a ResolutionChooser and a task that evaluates the constant 0.
        return new EvalContext(new NoOpResultCache(), new ResolutionChooser(0), new EvalTask(new ConstantExpr(Integer.valueOf(0)), 0, 1), null, null, 1, null, 192);
    }

    /**
     * Fills defaults selected by mask bits: 32 sets d to 0.05, 64 sets z to false and 128 sets i
     * to -1, so smoothen is appended last. Example: mask 96 defaults d and z but keeps the
     * caller's i.
     */
    public static Value addSmoothing$default(Environment2 env, GLImageProcedure proc, String str, double d, boolean z, int i, int mask) {
        if ((mask & 32) != 0) {
            d = 0.05d;
        }
        if ((mask & 64) != 0) {
            z = false;
        }
        if ((mask & 128) != 0) {
            i = -1;
        }
        return addSmoothing(env, proc, str, d, z, i);
    }
}
