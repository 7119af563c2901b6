/*
 * Defines a base for image effects whose work is done by a subclass member named compute, found by
 * reflection and called with arguments chosen by parameter name. eval reads the source image and
 * resolution from the environment, asks resolveSize for output dimensions and createTargetImage
 * for the target, then fills each compute parameter with the instance, a context object, a source
 * or output fact under a fixed underscore name, or an environment variable of the same name. The
 * program compute returns goes to evaluateLicensedImage with a target image. Lookup failures yield
 * an empty image value or one wrapping the target.
 */
package app.effect

import java.lang.reflect.InvocationTargetException
import kotlin.reflect.KParameter
import app.cache2.AppLogger
import app.cache2.Dimension
import app.imagefx.ui.evaluateLicensedImage
import expr.EffectParameters
import expr.AbstractFunction
import expr.AnyType
import expr.Environment2
import expr.EvalContext
import expr.EvalException
import expr.FilterConfig
import expr.ImageAndDimensions
import expr.ImageType
import expr.IntType
import expr.NoValueException
import expr.StringLiteral
import expr.Value
import expr.isNumericLike
import plot.geometry.EvalResult

/**
 * Each vararg entry must be a FilterConfig or a bare name; a name becomes an AnyType config with a
 * null default, and any other type throws. "source" always comes first, so that a call's first positional
 * argument is its picture as in "(text source1)", and "resolution" last.
 */
abstract class ImageProcedure(vararg input: Any?) : AbstractFunction(
    (listOf(EffectParameters.imageSources) + input.map { parameter ->

        when (parameter) {

            is FilterConfig -> {
                parameter
            }

            is String -> {
                FilterConfig(parameter, AnyType.instance, null)
            }

            else -> throw Exception()
        }
    } + FilterConfig("resolution", IntType.instance)),
    null, ImageType.instance, 0
) {

    // Subclass hook for the output size; the default passes only ratio and resolution on, so
    // width, height and env have no effect unless overridden.
    open fun resolveSize(width: Int, height: Int, ratio: Double, resolution: Int, env: Environment2): Dimension {
        return n6.b_2.Z(ratio, resolution)
    }

    // Subclass hook for the image rendered into, by default a viewport of exactly the resolved
    // size. A full evaluation calls it twice: once before compute and once when the program is
    // handed on.
    open fun createTargetImage(width: Int, height: Int, evalContext: EvalContext, env: Environment2): EvalResult {
        return EvalContext.createViewport(width, height)
    }

    // Final so every subclass shares this reflection path and supplies only compute and the two
    // hooks.
    final override fun eval(env: Environment2, evalContext: EvalContext): Value {

        val source: ImageAndDimensions
        val resolution: Int
        val width: Int
        val height: Int
        val targetImage: EvalResult
        // Source, resolution, size and target are read together, so an EvalException here returns
        // a bare image Value with no target wrapped.
        try {
            source = env.getImageInfo("source")
            resolution = env.getInt("resolution", null)
            val outputSize = resolveSize(source.width, source.height, source.ratio, resolution, env)
            width = outputSize.width
            height = outputSize.height
            targetImage = createTargetImage(width, height, evalContext, env)

            // A context of type 3 gets only the wrapped target and returns before compute is
            // looked up or run.
            if (evalContext.type == 3) {
                return Value(ImageValue(targetImage), null, 0, null, 14)
            }
        } catch (e: EvalException) {
            return Value(ImageType.instance)
        }

        val sourceValue = source.sourceValue
        val sourceImage = source.image
        val sourceWidth = source.width
        val sourceHeight = source.height
        val ratio = source.ratio

        try {
            // An errored source skips reflection entirely; the catch at the end turns it into the
            // same wrapped-target value as the type 3 return.
            if (sourceValue.isError) {
                throw EvalException.instance
            }

            val sources = parameters.filter {
                it.name != "source" && it.type.isNumericLike
            }

            // Image info for every selected parameter is read eagerly here, before any compute
            // argument is built.
            val t = sources.associateBy({ it.name }, { env.getImageInfo(it.name) })

            // Finds the selected parameter whose name equals a compute parameter's name, or null.
            val p = { name: String? -> sources.firstOrNull { it.name == name } }

            // Members come from the runtime class, so a subclass's compute is seen; only the first
            // member with that name is used.
            val computeFunction = javaClass.kotlin.members
                .firstOrNull {
                    it.name == "compute"
                } ?: throw Exception("Problem evaluating ImageProcedure (no compute function)")

            // Arguments of compute are filled in by the names of its parameters
            val args = computeFunction.parameters.map { v ->

                val param = p(v.name)

                // A member function's receiver slot is filled with this procedure.
                if (v.kind == KParameter.Kind.INSTANCE) {

                    this@ImageProcedure

                } else if (param != null) {

                    val ns = "_$param"

                    // Suffixes select which fact of a matched source a parameter receives: the
                    // image itself, its bitmap or texture from the cache, or its size or ratio.
                    when (v.name) {
                        ns -> {
                            val imageAndDimensions = t[param.name]
                            imageAndDimensions?.image
                        }

                        ns + "Bitmap" -> {
                            t[param.name]?.image?.getBitmap(evalContext.cache)
                                ?: throw Exception("Source bitmap ${param.name} is null!")
                        }

                        ns + "Texture" -> {
                            t[param.name]?.image?.getTexture(evalContext.cache)
                                ?: throw Exception("Source texture ${param.name} is null!")
                        }


                        // Width, height and ratio fall back to 0 when no image info was stored.
                        ns + "Width" -> {
                            t[param.name]?.width ?: 0
                        }

                        ns + "Height" -> {
                            t[param.name]?.height ?: 0
                        }

                        ns + "Ratio" -> {
                            t[param.name]?.ratio ?: 0
                        }

                        else -> {

                            // An unnamed parameter, or a name with no variable or no payload,
                            // receives null.
                            val key = v.name ?: return@map null

                            val variable =
                                env.findVariable(key) ?: return@map null

                            val payload = variable.payload ?: return@map null

                            unwrapValue(payload, v)
                        }
                    }
                } else {

                    // Unmatched parameters use fixed names; for example a parameter named
                    // _outputWidth receives the width from resolveSize, and _resolution the
                    // integer read from env.
                    when (v.name) {

                        "_evalContext" -> {
                            evalContext
                        }
                        "_source" -> {
                            sourceImage
                        }
                        "_sourceBitmap" -> {
                            // Bitmap and texture requests throw a plain Exception when the source
                            // has no image or none can be produced.
                            sourceImage?.getBitmap(evalContext.cache) ?: throw Exception("Source bitmap is null!")
                        }
                        "_sourceTexture" -> {
                            sourceImage?.getTexture(evalContext.cache) ?: throw Exception("Source texture is null!")
                        }
                        "_sourceWidth" -> {
                            sourceWidth
                        }
                        "_sourceHeight" -> {
                            sourceHeight
                        }
                        "_aspectRatio" -> {
                            ratio
                        }
                        "_outputWidth" -> {
                            width
                        }
                        "_outputHeight" -> {
                            height
                        }
                        "_resolution" -> {
                            resolution
                        }
                        "_env" -> {
                            env
                        }
                        else -> {

                            // Any other name is looked up as an environment variable, with null
                            // when it or its payload is missing.
                            val key = v.name ?: return@map null

                            val variable =
                                env.findVariable(key) ?: return@map null

                            val payload = variable.payload

                            if (payload == null) {
                                null
                            } else {
                                unwrapValue(payload, v)
                            }

                        }

                    }

                }

            }.toTypedArray()

            // compute's return value becomes the program that evaluateLicensedImage renders into a
            // Value.
            val image = try {
                args.let { args2 ->

                    evaluateLicensedImage(
                        genExpr = this,
                        program = computeFunction.call(*args2),
                        thiz = evalContext,
                        targetImage = createTargetImage(width, height, evalContext, env)
                    )
                }
            } catch (e: InvocationTargetException) {
                // Reflection wraps what compute throws; NoValueException and OutOfMemoryError are
                // rethrown unwrapped, anything else keeps the wrapper.
                when (val realCause = e.cause) {
                    is NoValueException -> {
                        AppLogger.d("Image") { "compute had no value" }
                        throw realCause
                    }
                    is OutOfMemoryError -> throw realCause
                    null -> throw e
                    else -> throw e
                }
            }

            return image

        } catch (e: EvalException) {
            // Any EvalException from the block above gives the same wrapped-target value as the
            // type 3 early return.
            return Value(ImageValue(targetImage), null, 0, null, 14)
        }
    }



    // Only a StringLiteral is replaced, by its text; every other payload is passed through as is.
    fun unwrapValue(value: Any?, variable: KParameter): Any? {
        return when (value) {

            is StringLiteral -> {
                value.text
            }

            else -> {
                value
            }

        }
    }
}
