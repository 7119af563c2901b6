/*
 * Runs one suspend body, choosing how by arity. Arity 0 steps a k0_2 value and passes the clamped,
 * rounded result on. Arity 1 launches a bookmark load. Any other arity emits the body's result
 * into a flow collector.
 */
package app.delayed

import app.effects2.BookmarkLoader2
import app.effects2.EffectModel
import e0.r2_2
import m.k0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
class FlowCollectLambda(private val arity: Int, private val body: Any) {
    /**
     * Arity 0 stores the transition state here and the step holder in argument.
     */
    private var flowOrScope: Any? = null
    private var argument: Any? = null

    constructor(body: suspend (Any?, Any?, Any?) -> Any?) : this(3, body)

    constructor(state: k0_2, step: r2_2, onValueChange: (Int) -> Unit) : this(0, onValueChange) {
        flowOrScope = state
        argument = step
    }

    suspend operator fun invoke(scope: Any?, value: Any?) {
        when (arity) {
            0 -> {
                val state = flowOrScope as k0_2
                val baseValue = (state.a() as Number).toFloat()
                // The step is scaled by 20, added to the base, clamped to 0..1 and rounded. For
                // example, base 0.3 with step 0.02 gives 0.3 + 0.4 = 0.7, which rounds to 1.0, so
                // the value passed on is only ever 0.0 or 1.0.
                val stepValue = ((argument as r2_2).value as Number).toFloat() * 20
                val targetValue = baseValue + stepValue
                val clampedValue = targetValue.coerceIn(0.0f..1.0f)
                na.e_2.P(state, body as (Int) -> Unit, Math.rint(clampedValue.toDouble()).toFloat())
            }
            // Launches on the default dispatcher in the given scope, with value cast to the String
            // that BookmarkLoader2 takes.
            1 -> {
                (scope as CoroutineScope).launch(Dispatchers.Default, block = BookmarkLoader2(value as String, body as EffectModel, null) as suspend CoroutineScope.() -> Unit)
            }
            2 -> {
                (scope as FlowCollector<Any?>).emit((body as suspend (Any?) -> Any?).invoke(value))
            }
            else -> {
                // Arities other than 0, 1 and 2, including 3 from the secondary constructor,
                // expect value to be an array of combined values.
                this.startWithArgs(scope as FlowCollector<Any?>, value as Array<Any?>)
            }
        }
    }

    // Emits the result of the transform applied to the combined values
    suspend fun startWithArgs(flow: FlowCollector<Any?>, args: Array<Any?>) {
        // Arity 3 takes three arguments; any other arity reaching here takes the first two, so
        // args must hold at least that many.
        if (arity == 3) {
            flow.emit((body as suspend (Any?, Any?, Any?) -> Any?).invoke(args[0], args[1], args[2]))
        } else {
            flow.emit((body as suspend (Any?, Any?) -> Any?).invoke(args[0], args[1]))
        }
    }
}
