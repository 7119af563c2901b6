package app.effect

import app.imagefx.ui.evaluateLicensedImage
import expr.AbstractFunction
import expr.Environment2
import expr.EvalContext
import expr.EvalException
import expr.FilterConfig
import expr.ImageType
import expr.IntType
import expr.StringLiteral
import expr.Value

/**
 * An image procedure that takes no source picture (a generator: the dithering pattern). Its parameters are [input]
 * and "resolution" last; its output is square at that resolution (the patterns it makes are square), and its member
 * named compute gets its parameters' values by name, the output size as _outputWidth and _outputHeight, and
 * _evalContext. A frame-only pass gets the blank output, as an ImageProcedure's does.
 */
abstract class ImageProcedure2(input: Array<FilterConfig>) :
    AbstractFunction(input.toList() + FilterConfig("resolution", IntType.instance), null, ImageType.instance, 0) {

    final override fun eval(env: Environment2, evalContext: EvalContext): Value {
        val size = try {
            n6.b_2.Z(1.0, env.getInt("resolution", null))
        } catch (e: EvalException) {
            return Value(ImageType.instance)
        }
        val target = EvalContext.createViewport(size.width, size.height)
        if (evalContext.type == 3) {
            return Value(ImageValue(target), null, 0, null, 14)
        }
        val compute = javaClass.kotlin.members.first { it.name.startsWith("compute") }
        val args = compute.parameters.map {
            when (it.name) {
                null -> this
                "_outputWidth" -> size.width
                "_outputHeight" -> size.height
                "_evalContext" -> evalContext
                else -> env.findVariable(it.name!!)?.payload.let { payload -> if (payload is StringLiteral) payload.text else payload }
            }
        }
        return evaluateLicensedImage(this, compute.call(*args.toTypedArray()), evalContext, target)
    }
}
