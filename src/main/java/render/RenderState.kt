package render

import expr.FunctionDef
import expr.NodeTag
import expr.TimingSample

/**
 * The run times the engine has measured: for each function, samples of the load it was run with
 * and the milliseconds it took. EvalContext estimates a function's time from them.
 */
class RenderState : NodeTag {
    @JvmField val pathsByFunction = HashMap<FunctionDef, MutableList<TimingSample>>()
}
