package expr

import app.bitmap.Loader
import app.cache.ResultCache
import app.effects2.ParamEvaluator
import render.RenderState

/**
 * Evaluates expression trees of the language in an environment. A constant gives its value, a
 * symbol its binding, (set! n e) binds n in the environment's own frame, (begin ...) gives its last
 * value, (if c t e) takes the else branch only for #f, a lambda closes over the environment, and a
 * call binds the procedure's parameters in a new frame over the procedure's own environment:
 * positional arguments first, then ":name value" arguments, then the parameter's default.
 */
object ExprEvaluator {
    /** Default time budget, in milliseconds, of an evaluation that a caller starts. */
    @JvmField val DEFAULT_VALUE: Int = 1000

    /** Nesting depth of the calls being evaluated right now, for the timing logs. */
    @JvmField var level: Int = 0

    /** Counts the bindings collections, so a log can tell them apart. */
    @JvmField var marker: Int = 0

    @JvmStatic
    fun evaluate(node: ExprNode, env: Environment2, context: EvalContext): Value = when (node) {
        is ConstantExpr -> node.wrapper
        is CachedNode -> env.getVariable(node.name)
        is QuoteExpr -> Value(node.inner, null, 0, null, 14)
        is SetExpr -> evaluate(node.expr, env, context).also { env.setVariable(node.name, it) }
        is ListExpr -> {
            var last: Value? = null
            for (item in node.items) last = evaluate(item, env, context)
            last ?: Value(UnspecifiedValue.instance, UnspecifiedType.instance, 1, "")
        }
        is IfExpr -> {
            val condition = evaluate(node.condition, env, context)
            when {
                condition.status == 2 -> condition
                condition.payload != false -> evaluate(node.thenBranch, env, context)
                node.elseBranch != null -> evaluate(node.elseBranch, env, context)
                else -> Value(UnspecifiedValue.instance, UnspecifiedType.instance, 1, "")
            }
        }
        is LambdaExpr -> Value(
            LambdaValue(node.parameters, node.body, env, node.outputType ?: AnyType.INSTANCE, node.sourceInfo),
            ProcedureType.INSTANCE, 1, ""
        )
        is FunCall -> call(node, env, context)
        else -> throw EvaluationException("Cannot evaluate $node")
    }

    /**
     * A task's evaluation in the pipeline (ComputeJob; the first commit's Interpreter.evaluate): a program that fails
     * gives an error value (status 4, the failure as its payload), which ComputeJob hands on as an error (DeliverError)
     * and a save reports (ImageSaveLambda). A value not ready yet (EvalException) or a cancelled evaluation gives none.
     */
    @JvmStatic
    fun interpret(node: ExprNode, env: Environment2, context: EvalContext): Value = try {
        evaluate(node, env, context)
    } catch (e: EvalException) {
        throw e
    } catch (e: java.util.concurrent.CancellationException) {
        throw e
    } catch (e: Exception) {
        Value(e, AnyType.INSTANCE, 4, "")
    }

    @JvmStatic
    fun evalNode(node: ExprNode, env: Environment2, context: EvalContext): Value = evaluate(node, env, context)

    @JvmStatic
    fun eval(node: ExprNode, env: Environment2, context: EvalContext): Value = evaluate(node, env, context)

    /** Reads one expression from the text, compiles it and evaluates it. */
    @JvmStatic
    fun evalString(source: String, env: Environment2, context: EvalContext): Value =
        evaluate(ExpressionCompiler(env).compile(SExprParser(source).parse(), false), env, context)

    @JvmStatic
    fun evaluateString(source: String, env: Environment2, context: EvalContext): Value = evalString(source, env, context)

    private fun call(node: FunCall, env: Environment2, context: EvalContext): Value {
        val callee = evaluate(node.function, env, context)
        // A procedure that could not be made gives no value either.
        if (callee.status == 2) throw EvalException
        val function = callee.payload as? FunctionDef
            ?: throw EvaluationException("${node.function} is not a procedure: $callee")
        val parameters = function.parameters
        // A rest parameter (enabled, as the compiler marks the tail of (a . rest)) ends the list.
        val rest = parameters.lastOrNull()?.takeIf { it.enabled == true }
        if (rest == null && node.arguments.size > parameters.size) {
            throw EvaluationException("${node.function} expects ${parameters.size} arguments but got ${node.arguments.size}")
        }
        val callEnv = function.defEnv?.let { Environment2(it) } ?: Environment2()
        for (parameter in parameters) {
            if (parameter === rest) {
                // It takes the values of the positional arguments from its place on, as an array.
                val values = node.arguments.drop(parameters.size - 1).map { evaluate(it as ExprNode, env, context).payload }
                callEnv.setVariable(parameter.name, Value(values, ArrayType(AnyType.INSTANCE), 1, ""))
                continue
            }
            // An image procedure's "resolution" that the call leaves out is the one the context's chooser asks for.
            val argument = argumentFor(node, parameters, parameter.name) ?: function.getDefaultArgumentAsExpr(parameter.name)
                ?: (if (parameter.name == "resolution") ConstantExpr((context.specimenChooser as ResolutionChooser).resolution) else null)
            // A left-out image is no image (a bare image value).
            if (argument == null && parameter.type is ImageType) {
                callEnv.setVariable(parameter.name, Value(parameter.type))
                continue
            }
            argument ?: throw EvaluationException("Missing argument ${parameter.name} in call of ${node.function}")
            callEnv.setVariable(parameter.name, evaluate(argument, env, context))
        }
        level++
        try {
            return when (function) {
                is LambdaValue -> evaluate(function.body, callEnv, context)
                is AbstractFunction -> function.eval(callEnv, context)
                else -> throw EvaluationException("Cannot call $function")
            }
        } finally {
            level--
        }
    }

    /**
     * The argument expression that a call gives for the named parameter: its positional argument,
     * else its ":name" argument, else null.
     */
    @JvmStatic
    fun argumentFor(call: FunCall, parameters: List<FilterConfig>, name: String): ExprNode? {
        val index = parameters.indexOfFirst { it.name == name }
        if (index >= 0 && index < call.arguments.size) return call.arguments[index] as ExprNode
        return call.namedArguments[name] as ExprNode?
    }

    /**
     * The argument site of the named parameter in the call, as FunCall.getArgument and setArgument take it: its
     * position when the call gives it positionally, else its name.
     */
    @JvmStatic
    fun resolveArgumentKey(call: FunCall, parameters: List<FilterConfig>, name: String): Any {
        val index = parameters.indexOfFirst { it.name == name }
        return if (index >= 0 && index < call.arguments.size) index else name
    }

    /** The procedure a call applies: the one its head symbol is bound to, or its head lambda (a custom effect's). */
    @JvmStatic
    fun functionOf(env: Environment2, call: FunCall): FunctionDef? = app.ui2.resolveFunction(call.function, env)

    /** The argument expression, or the parameter's default, for the named parameter of the call. */
    @JvmStatic
    fun findArgumentExpr(env: Environment2, call: FunCall, name: String): ExprNode? {
        val function = functionOf(env, call) ?: return null
        return argumentFor(call, function.parameters, name) ?: function.getDefaultArgumentAsExpr(name)
    }

    /** The evaluated argument of the named parameter, or null when the call gives none. */
    @JvmStatic
    fun getArgumentValue(
        call: FunCall, parameters: List<FilterConfig>, name: String, env: Environment2, evaluator: ParamEvaluator
    ): Any? = argumentFor(call, parameters, name)?.let { evaluator.evaluate(it, env) }

    @JvmStatic
    fun evaluateArgument(call: FunCall, function: FunctionDef, name: String, env: Environment2, evaluator: ParamEvaluator): Any? {
        val argument = argumentFor(call, function.parameters, name) ?: function.getDefaultArgumentAsExpr(name) ?: return null
        return evaluator.evaluate(argument, env)
    }

    /**
     * Walks the tree and, for each call of a procedure bound in env or of a lambda, maps the call to what the
     * binder makes of each of its parameters, in parameter order.
     */
    @JvmStatic
    fun collectBindings(
        binder: Function3<FunCall, List<FilterConfig>, FilterConfig, Any?>, node: ExprNode, env: Environment2
    ): LinkedHashMap<FunCall, List<Any?>> {
        marker++
        val result = LinkedHashMap<FunCall, List<Any?>>()
        val pending = ArrayDeque<ExprNode>()
        pending.add(node)
        while (pending.isNotEmpty()) {
            when (val next = pending.removeFirst()) {
                is FunCall -> {
                    val function = functionOf(env, next)
                    if (function != null) {
                        result[next] = function.parameters.map { binder.invoke(next, function.parameters, it) }
                    }
                    pending.add(next.function)
                    for (argument in next.arguments) pending.add(argument as ExprNode)
                    // Another thread may set a named argument meanwhile: read them under the call's lock, as its setters write.
                    for (argument in synchronized(next) { next.namedArguments.values.toList() }) pending.add(argument as ExprNode)
                }
                is ListExpr -> pending.addAll(next.items)
                is IfExpr -> {
                    pending.add(next.condition)
                    pending.add(next.thenBranch)
                    next.elseBranch?.let { pending.add(it) }
                }
                is SetExpr -> pending.add(next.expr)
                // A lambda's body names its own parameters, which env does not bind: its call's are bound above.
                else -> {}
            }
        }
        return result
    }

    /**
     * Estimates the run time of each call of a bound procedure in the tree at each of the given sizes,
     * from the times that renderState measured (see EvalContext.recordTimings). Keyed by the call's
     * signature, then by the chooser of each size.
     */
    @JvmStatic
    fun computeTimings(
        env: Environment2, cache: ResultCache, renderState: RenderState, dataProvider: Loader?, node: ExprNode, vararg sizes: Int
    ): Map<String, Map<ExprMarker, TimingEstimate>> {
        val choosers = sizes.map { ResolutionChooser(it) }
        val context = EvalContext(cache, choosers.last(), EvalTask(node, sizes.last(), 1), dataProvider, renderState)
        context.options.estimateTimings = true
        context.options.parameters = choosers
        context.initTimings()
        for (call in collectBindings({ _, _, _ -> null }, node, env).keys) {
            context.recordTimings(functionOf(env, call)!!, call.computeSignature(), env)
        }
        @Suppress("UNCHECKED_CAST")
        return context.timings!!["timings"] as Map<String, Map<ExprMarker, TimingEstimate>>
    }

    /**
     * Gives stats one sample a call, weighted by the call's estimated time at chooser's size, and
     * their sum as the total, so evaluation progress is the share of the estimated time done.
     */
    @JvmStatic
    fun fillTimingStats(stats: TimingStats, timings: Map<String, Map<ExprMarker, TimingEstimate>>, chooser: ResolutionChooser) {
        for ((key, estimates) in timings) {
            val weight = maxOf(estimates.entries.firstOrNull { it.key == chooser }?.value?.timeInMs ?: 0.0, 0.0)
            stats.samples[key] = AtomicProgress(weight)
            stats.total += weight
        }
    }

    @JvmStatic
    fun resolveArguments(
        env: Environment2, node: ExprNode, evaluator: ParamEvaluator,
        binder: Function3<FunCall, List<FilterConfig>, FilterConfig, Any?>
    ): LinkedHashMap<FunCall, List<Any?>> = collectBindings(binder, node, env)
}
