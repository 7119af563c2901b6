/*
 * Turns a shader-described image operation into an evaluable function. eval reads the resolution,
 * aspect ratio, image inputs and map inputs from the environment, computes a placeholder output
 * frame, and then hands the inputs to runGLProcedure. runGLProcedure fills a ShaderBuilder: it
 * picks a render target and derives a program id, then sets per-input sampler uniforms or
 * procedural children, the view and model transforms, the output dimensions and every remaining
 * parameter as a uniform. It then either returns a ProceduralForm or renders through the GL
 * environment's renderer. Subclasses supply the shader source and may override frame computation,
 * cache key, extra inputs and onPrepare, while the companion's getGLValue converts a value to a
 * uniform by its data type.
 */
package app.effect

import app.colorpicker.CoroutineScopes.copyMat3
import app.colorpicker.CoroutineScopes.inverse
import app.core.textureSize
import app.gl.glEnvironment
import app.imagefx.ui.rotationMatrix as rotation
import app.imagefx.ui.scaleMatrix2d as scaling
import app.imagefx.ui.translateMatrix as translation
import app.imagefx.ui.uniformScaleMatrix as uniformScaling
import linalg.FloatRect as Color
import linalg.Matrices
import linalg.Mat2
import linalg.Mat3
import linalg.Mat4
import linalg.Vector2
import linalg.Vec3
import app.matrix.transformOf
import app.media.BitmapHolder
import app.render.TileResult
import app.render.GlContextHolder
import app.render.GlTexture
import app.render.IntArrayUniform
import app.render.IntUniform
import app.render.Mat2Uniform
import app.render.Mat3Uniform
import app.render.Mat4Uniform
import app.render.MappedParam
import app.render.SpecifiedUniform
import app.render.UniformFloat
import app.render.ShaderStage
import app.render.UniformList
import app.render.UniformVec2
import app.render.Vec3Uniform
import app.render.Vec4ArrayUniform
import app.render.Vec4Uniform
import app.types.isMappable
import app.types.isMappableColor
import app.types.toGLType
import app.types.transformedSize
import app.cache2.AppLogger
import expr.AbstractFunction
import expr.AnyType
import expr.ArrayType
import expr.BooleanType
import expr.CancelledException
import expr.Color2
import expr.DataType
import expr.DoubleType
import expr.EvalException
import expr.Environment2
import expr.EvalContext
import expr.FilterConfig
import expr.FloatType
import expr.ImageType
import expr.ImageViewType2
import expr.IntType
import expr.Mat2Type
import expr.Mat3Type
import expr.Mat4Type
import expr.NoValueException
import expr.OptionalValueSignature
import expr.OptionalValueSignatureAlt
import expr.ProceduralForm
import expr.ReadOnlyParamMap
import expr.RgbaType
import expr.StructFieldsType
import expr.StructType
import expr.TransformType
import expr.UnspecifiedValue
import expr.Value
import expr.Vec2Type
import expr.Vec3Type
import expr.Vec4Type
import kotlinx.coroutines.runBlocking
import plot.geometry.EvalResult

/**
 * Each subclass's own parameters are followed by two appended ones, "resolution" of int type and
 * "procedural" of boolean type with default false, so every procedure accepts both.
 */
abstract class GLImageProcedure(parameters: List<FilterConfig>) : AbstractFunction(
    parameters +
        FilterConfig("resolution", IntType.instance) +
        FilterConfig("procedural", BooleanType.instance, false),
    null, ImageType.instance, 0
) {
    // Plain strings become parameters of an unspecified type.
    constructor(vararg os: Any) : this(
        os.map {
            // Any element that is neither a FilterConfig nor a String throws a bare Exception, so
            // a call such as ("a", config, 3) fails at construction.
            when (it) {
                is FilterConfig -> it
                is String -> FilterConfig(it, AnyType.instance, null)
                else -> throw Exception()
            }
        }
    )

    /**
     * Runs in two phases. A NoValueException while gathering inputs and the placeholder frame
     * yields an empty image-typed Value. A NoValueException while rendering, including the forced
     * one for a pending input, yields an image of the placeholder frame instead.
     */
    final override fun eval(env: Environment2, evalContext: EvalContext): Value {
        val resolution: Int
        val aspectRatio: Double?
        val inputs: List<ProcInput>
        // Set by the lambda at each image parameter, so a single pending texture marks the whole
        // evaluation as pending.
        var inputPending = false
        val mapInputs: List<ProcInput>
        val placeholderFrame: EvalResult
        val procedural: Boolean
        try {
            resolution = env.getInt("resolution", null)
            aspectRatio = env.getAspectRatio()
            // One ProcInput per image parameter, in the order imageParameters returns them.
            inputs = imageParameters().map { info ->
                val (imageView, pending) = env.getTexture(info.name, info.wrapMode, info.optional)
                inputPending = inputPending || pending == true
                ProcInput(info.name, imageView, info.optional)
            }
            // A parameter qualifies for a map input when its value field is true or its type is
            // mappable or a mappable color. Only those with an image view bound in env produce a
            // ProcInput, named with a "Map" suffix and never optional.
            val mapParameters = parameters.filter {
                it.value == true || isMappable(it.type) || isMappableColor(it.type)
            }
            mapInputs = mapParameters.mapNotNull { param ->
                env.getImageView(param.name)?.let { ProcInput(param.name + "Map", it.imageView, false) }
            }
            // The placeholder frame comes from computeOutputFrame, while the rendered frame comes
            // from buildOutputFrame. A subclass can override the two separately; by default they
            // compute the same frame.
            placeholderFrame = computeOutputFrame(ArrayList(inputs.map { it.imageView }), aspectRatio, resolution, env, evalContext)
            // For an evaluation context of type 3, only the placeholder frame is returned, without
            // reading "procedural" or rendering.
            if (evalContext.type == 3) {
                return Value(ImageValue(placeholderFrame), null, 0, null, 14)
            }
            procedural = env.getBoolean("procedural", false)
        } catch (e: NoValueException) {
            return Value(ImageType.instance)
        }
        // While an input is still pending, only the placeholder frame is returned.
        return try {
            if (inputPending) {
                throw NoValueException.instance
            }
            val outputFrame = buildOutputFrame(ArrayList(inputs.map { it.imageView }), aspectRatio, resolution, env, evalContext)
            // Map inputs come before the image inputs in this list, so they receive the lower
            // indices in runGLProcedure.
            val result = runGLProcedure(mapInputs + inputs, outputFrame, procedural, env, evalContext)
            toImageValue(result, placeholderFrame)
        } catch (e: NoValueException) {
            Value(ImageValue(placeholderFrame), null, 0, null, 14)
        }
    }

    /**
     * Returns a GlTexture, a BitmapHolder or a ProceduralForm, which toImageValue wraps.
     * Cancellation is checked on entry and again just before rendering.
     */
    fun runGLProcedure(
        list: List<ProcInput>,
        outputFrame: EvalResult,
        procedural: Boolean,
        env: Environment2,
        evalContext: EvalContext
    ): Any {
        AppLogger.debug("GLImageProcedure") { "$this: runGLProcedure" }
        val task = evalContext.task
        if (task.done) {
            throw CancelledException.instance
        }
        val cache = evalContext.cache
        // Without a GL environment in the cache, the evaluation fails with an Exception that names
        // this function.
        val glEnv = glEnvironment(cache)
            ?: throw Exception("Cannot evaluate " + name + ": glEnv is null.")
        if (AppLogger.enabled) {
            AppLogger.debug("GLImageProcedure") { "$this inputs: $list" }
        }
        if (AppLogger.enabled) {
            val textureManager = glEnv.textureManager
            if (textureManager != null) {
                val logLabel = "Entering " + toString().substringAfterLast('.') + " " + evalContext + " eval"
                AppLogger.debug("TextureManager") { textureManager.describe(logLabel, 4000000) }
            }
        }
        // When "!outputTex!" holds an image whose frame equals the output frame, its texture
        // becomes the render target. If the variable has image type but no ImageValue yet, the
        // evaluation yields no value.
        val outputVariable = env.findVariable("!outputTex!")
        val outputImage: ImageValue? = if (outputVariable == null || outputVariable.valueType !is ImageType) {
            null
        } else {
            val payload = outputVariable.payload
            if (payload !is ImageValue) {
                if (outputVariable.status == 2) {
                    throw NoValueException.instance
                }
                throw NoValueException.instance
            }
            payload
        }
        // This can only be true when outputImage is non-null, because outputFrame is a non-null
        // value; the !! below depends on that.
        val sameOutputFrame = outputImage?.frame == outputFrame
        val shaderSource = getShaderSource(env)
        val extraInputs = getExtraInputs()
        val builder = ShaderBuilder(evalContext, this, outputFrame, env, shaderSource, extraInputs)
        var procInputs = list
        if (sameOutputFrame) {
            val outputTexture = outputImage!!.getTexture(cache)
            if (outputTexture == null) {
                AppLogger.errorLazy("GLImageProcedure") { "output texture is null" }
            }
            if (outputTexture == null) {
                throw Exception("output texture is null!")
            }
            builder.texture = outputTexture
        } else if (outputImage != null) {
            procInputs = list.map { input ->
                if (input.name == "source") {
                    ProcInput(input.name, ImageView(outputImage, Mat3(), 0, 0, 0x7c), input.optional)
                } else {
                    input
                }
            }
        }
        AppLogger.debug("GLImageProcedure") { "$this: computing program id" }
        // The starting id comes from computeCacheId, which by default is the id for cacheKey();
        // uidKey builds a more specific key for the case where that shared id cannot be used.
        var programId = computeCacheId(glEnv, env)
        // The key is the base id, then one part per input (a procedural program's sequence, or
        // "-"), then one "+" or "-" per variable of the first environment frame. For example, base
        // id 7, inputs [procedural with sequence 12, plain texture] and variables [mapped, plain]
        // give "712-+-".
        val uidKey = StringBuilder(programId.toString())
        // The class id only stays valid when no input is procedural and no parameter varies per pixel.
        var usesClassId = true
        // Iterates procInputs, so a "source" input replaced by the output image is counted here
        // too.
        for (image in procInputs.map { it.imageView?.image }) {
            var part: Any = "-"
            val program = image?.proceduralForm?.program
            if (program != null) {
                part = program.sequence
                usesClassId = false
            }
            uidKey.append(part)
        }
        // Only env.frames[0] is scanned. A variable holding an ImageMapping, or a ReadOnlyParamMap
        // of mappable type, counts as varying per pixel.
        for (variable in env.frames[0].entries) {
            val payload = variable.payload
            if (payload is ImageMapping || (payload is ReadOnlyParamMap && isMappable(payload.type))) {
                uidKey.append("+")
                usesClassId = false
            } else {
                uidKey.append("-")
            }
        }
        if (!usesClassId) {
            // The combined key string replaces the class-based id whenever a procedural input or a
            // per-pixel variable was found.
            programId = glEnv.nameIds.idFor(uidKey.toString())
        }
        builder.sequence = programId
        val aspectRatio = outputFrame.aspectRatio()
        // index is the position in procInputs and becomes the sampler or child slot, so reordering
        // the inputs changes which slot each texture or program occupies.
        procInputs.forEachIndexed { index, input ->
            val inputName = input.name
            val imageView = input.imageView
            val image = imageView?.image
            if (imageView != null && image != null) {
                val proceduralForm = image.proceduralForm
                if (proceduralForm != null) {
                    // Procedural inputs are compiled into this shader instead of being sampled.
                    AppLogger.debug("GLImageProcedure") { "procedural input $image" }
                    // An explicit "<name>Transform" mat3 wins. Otherwise the transform is built
                    // from "<name>Angle", "<name>Scale", "<name>X" and "<name>Y", with defaults 0,
                    // 1, 0 and 0. The sampled-texture branch below repeats the same lookup.
                    var transform = env.getMat3(inputName + "Transform")
                    if (transform == null) {
                        val angle = env.getDouble(inputName + "Angle", 0.0)
                        val scale = env.getDouble(inputName + "Scale", 1.0)
                        val x = env.getDouble(inputName + "X", 0.0)
                        val y = env.getDouble(inputName + "Y", 0.0)
                        transform = rotation(angle).multiply(uniformScaling(scale)).multiply(translation(x, y))
                    }
                    val sourceImage = imageView.image
                    val frame = sourceImage.frame
                    val inputTransform = imageView.transform.multiply(transform!!)
                    val frameTransform = inputTransform.multiply(frame.transform)
                    val size = transformedSize(inputTransform, frame.size)
                    val origin = frame.bounds
                    // Combines the input's frame matrix, built from its transformed size, composed
                    // transform and bounds, with the output frame's texture matrix. The result is
                    // uploaded as the "<name>Transform" uniform.
                    val matrix = EvalResult(size, frameTransform, origin).frameMatrix.multiply(outputFrame.textureMatrix)
                    val transformName = inputName + "Transform"
                    val values = copyMat3(matrix).toFloatArray()
                    builder.putUniform(transformName, Mat3Uniform(transformName, values))
                    // The uniform holds the source image's width and height as floats.
                    val dimName = inputName + "Dim"
                    val dimUniformName = inputName + "Dim"
                    val dimensions = floatArrayOf(sourceImage.width.toFloat(), sourceImage.height.toFloat())
                    builder.putUniform(dimName, UniformVec2(dimUniformName, dimensions))
                    // Registers the child program under both the input's index and its name, so
                    // the builder can embed the input instead of binding a texture.
                    builder.childrenByIndex[index] = proceduralForm.program
                    builder.indexByName[inputName] = index
                } else {
                    AppLogger.debug("GLImageProcedure") { "$this: loading source texture" }
                    AppLogger.debug("GLImageProcedure") { "$this: requesting texture" }
                    // A null or deleted texture aborts with an exception that names only the part
                    // of the input name after its last dot.
                    val texture = image.getTexture(cache)
                    if (texture == null) {
                        AppLogger.errorLazy("GLImageProcedure") { "Source texture '$inputName' is null in $this" }
                    }
                    AppLogger.debug("GLImageProcedure") { "$this: texture requested" }
                    if (texture == null) {
                        throw Exception("Source texture '" + inputName.substringAfterLast('.') + "' in " + this + " is null!")
                    }
                    if (texture.deleted) {
                        throw Exception("Source texture '" + inputName.substringAfterLast('.') + "' in " + this + " is deleted!")
                    }
                    var transform = env.getMat3(inputName + "Transform")
                    if (transform == null) {
                        val angle = env.getDouble(inputName + "Angle", 0.0)
                        val scale = env.getDouble(inputName + "Scale", 1.0)
                        val x = env.getDouble(inputName + "X", 0.0)
                        val y = env.getDouble(inputName + "Y", 0.0)
                        transform = rotation(angle).multiply(uniformScaling(scale)).multiply(translation(x, y))
                    }
                    // Maps frame coordinates to texture coordinates in [0, 1].
                    val normalize = scaling(0.5 / imageView.image.frame.aspectRatio(), 0.5)
                    val sourceImage = imageView.image
                    val toTexture = normalize.multiply(translation(sourceImage.frame.aspectRatio(), 1.0))
                    val frame = sourceImage.frame
                    val inputTransform = imageView.transform.multiply(transform!!)
                    val frameTransform = inputTransform.multiply(frame.transform)
                    val size = transformedSize(inputTransform, frame.size)
                    val origin = frame.bounds
                    // Uses the same composition as the procedural branch, prefixed with toTexture.
                    // Filters, wrap modes and border color are taken from the image view.
                    builder.addSamplerUniform(
                        inputName, index, texture,
                        copyMat3(
                            toTexture.multiply(EvalResult(size, frameTransform, origin).frameMatrix)
                                .multiply(outputFrame.textureMatrix)
                        ).toFloatArray(),
                        imageView.minFilter, imageView.magFilter, imageView.wrapX, imageView.wrapY, imageView.borderColor
                    )
                }
            }
            // "<name>_specified" is an int uniform: 1 when an image view is present, 0 otherwise.
            if (input.optional) {
                AppLogger.debug("GLImageProcedure") { "$inputName specified: $imageView" }
                builder.putUniform(
                    inputName + "_specified",
                    getGLValue(inputName + "_specified", IntType.instance, null, if (imageView != null) 1 else 0)
                )
                // The placeholder sampler is registered with index -1, outside the 0-based indices
                // of procInputs, under the input's own name.
                if (image == null) {
                    // Missing optional inputs get a 1x1 texture with an identity transform.
                    val texture = GlTexture(1, 1, 1)
                    val axisX = Vec3(1.0f, 0.0f, 0.0f)
                    val axisY = Vec3(0.0f, 1.0f, 0.0f)
                    val axisZ = Vec3(0.0f, 0.0f, 1.0f)
                    builder.addSamplerUniform(
                        inputName, -1, texture,
                        floatArrayOf(axisX.x, axisY.x, axisZ.x, axisX.y, axisY.y, axisZ.y, axisX.z, axisY.z, axisZ.z),
                        9729, 9729, 33648, 33648, 0
                    )
                }
            }
        }
        AppLogger.debug("GLImageProcedure") { "$this: setting uniforms" }
        // The view uniform multiplies the user's view transform by the inverse of the output
        // frame's view matrix. Without "viewTransform", transformOf builds the transform from
        // "viewX", "viewY", "viewScale" and "viewAngle", with defaults 0, 0, 1 and 0.
        val viewInverse = inverse(outputFrame.viewMatrix.value)
        val viewTransform = env.getMat3("viewTransform")
        val viewUniform = if (viewTransform != null) {
            Mat3Uniform("viewTransform", viewTransform.multiply(viewInverse))
        } else {
            val angle = env.getDouble("viewAngle", 0.0)
            val scale = env.getDouble("viewScale", 1.0)
            val transform = transformOf(env.getDouble("viewX", 0.0), env.getDouble("viewY", 0.0), scale, angle)
                .multiply(viewInverse)
            Mat3Uniform("viewTransform", transform)
        }
        builder.putUniform("viewTransform", viewUniform)
        // The model transform is multiplied by the identity, so it passes through unchanged. Its
        // fallback uses the "model" prefix with the same defaults as the view.
        val modelBase = Matrices.identity()
        val modelTransform = env.getMat3("modelTransform")
        val modelUniform = if (modelTransform != null) {
            Mat3Uniform("modelTransform", modelTransform.multiply(modelBase))
        } else {
            val angle = env.getDouble("modelAngle", 0.0)
            val scale = env.getDouble("modelScale", 1.0)
            val transform = transformOf(env.getDouble("modelX", 0.0), env.getDouble("modelY", 0.0), scale, angle)
                .multiply(modelBase)
            Mat3Uniform("modelTransform", transform)
        }
        builder.putUniform("modelTransform", modelUniform)
        // Both values come from the output frame. aspectRatio here is the output frame's, not the
        // environment's aspect ratio read in eval.
        builder.putUniform("outDim", UniformVec2("outDim", floatArrayOf(outputFrame.width(), outputFrame.height())))
        builder.putUniform("outAspectRatio", UniformFloat("outAspectRatio", aspectRatio))
        // onPrepare runs after the built-in uniforms and before the parameter loop. A uniform a
        // subclass stores under a parameter's name therefore stays in place, because the loop
        // skips names already present in builder.uniforms.
        onPrepare(builder, env)
        // For each remaining parameter, a bound image view supplies the value from map.x, and
        // proceduralRefs records "<name>Map" with the parameter's GL type. Otherwise the
        // variable's payload is converted by getGLValue.
        for (param in parameters) {
            val paramName = param.name
            if (!isParameterName(paramName) && !builder.uniforms.containsKey(paramName)) {
                val map = env.getImageView(param.name)
                val type = param.type
                if (map != null) {
                    val glType = toGLType(type)
                    builder.putUniform(paramName, getGLValue(paramName, glType, param, map.x))
                    val mapName = paramName + "Map"
                    builder.proceduralRefs[paramName] = MappedParam(mapName, glType)
                    continue
                }
                val value = env.getVariable(param.name)
                builder.putUniform(paramName, getGLValue(paramName, toGLType(type), param, value.payload))
            }
        }
        AppLogger.debug("GLImageProcedure") { "$this: uniforms set" }
        // In procedural mode nothing is rendered; the filled builder, with its uniforms and child
        // programs, is returned as a ProceduralForm.
        if (procedural) {
            val form = ProceduralForm(builder)
            AppLogger.debug("GLImageProcedure") { "procedural form: $form" }
            return form
        }
        if (task.done) {
            throw CancelledException.instance
        }
        AppLogger.debug("GLImageProcedure") { "$this: rendering" }
        // When no renderer is available, the result carries an error with neither texture nor
        // bitmap, so the bitmap check further down throws.
        val worker = glEnvironment(cache)?.renderer
        val result: TileResult = if (worker == null) {
            TileResult(Exception("Cannot compute " + name + " - lacking gl environment"), 0)
        } else {
            // runBlocking holds the calling thread until the render coroutine completes.
            runBlocking { runProcedureCoroutine(worker, evalContext, builder, outputFrame, this@GLImageProcedure) }
        }
        AppLogger.debug("GLImageProcedure") { "$this result: $result" }
        if (AppLogger.enabled) {
            val textureManager = glEnv.textureManager
            if (textureManager != null) {
                val logLabel = "Exiting " + toString().substringAfterLast('.') + " with result " +
                    result.owner?.id + "  " + evalContext + " eval"
                AppLogger.debug("TextureManager") { textureManager.describe(logLabel, 40000) }
            }
        }
        val error = result.error
        // An error that is a CancelledException, or whose message is "cancel", is rethrown as
        // cancellation rather than reported as a failure.
        if (error is CancelledException || error?.message == "cancel") {
            throw CancelledException.instance
        }
        // A texture owner takes precedence over a bitmap. With neither, the thrown exception
        // includes the result's error.
        val texture = result.owner
        if (texture != null) {
            return texture
        }
        val bitmap = result.bitmap
            ?: throw Exception("Problem evaluating GL effect " + result.error + ".")
        return BitmapHolder(bitmap)
    }

    /**
     * The default key is the runtime class string, so all instances of one subclass share a
     * program id unless this or computeCacheId is overridden.
     */
    open fun cacheKey(): String {
        return javaClass.toString()
    }

    @Throws(EvalException::class)
    open fun buildOutputFrame(
        inputs: ArrayList<ImageView?>,
        aspectRatio: Double?,
        resolution: Int,
        env: Environment2,
        evalContext: EvalContext
    ): EvalResult {
        return computeOutputFrame(inputs, aspectRatio, resolution, env, evalContext)
    }

    open fun getExtraInputs(): List<String> {
        return emptyList()
    }

    @Throws(EvalException::class)
    open fun computeOutputFrame(
        inputs: ArrayList<ImageView?>,
        aspectRatio: Double?,
        resolution: Int,
        env: Environment2,
        evalContext: EvalContext
    ): EvalResult {
        // An explicit aspect ratio yields a viewport sized by textureSize. Otherwise the first
        // input's frame bounds decide both size and bounds, and that path returns early without
        // createViewport. With no inputs, or a null first input, an aspect ratio of 1.0 is used.
        val size = if (aspectRatio != null) {
            textureSize(aspectRatio, resolution)
        } else {
            if (!inputs.isEmpty() && inputs[0] != null) {
                // Without an explicit aspect ratio the first input's frame decides it.
                val frame = inputs[0]!!.image.frame
                return EvalResult(textureSize(frame.bounds.getArea(), resolution).toSize(), frame.bounds)
            }
            textureSize(1.0, resolution)
        }
        return EvalContext.createViewport(size.width, size.height)
    }

    @Throws(EvalException::class)
    abstract fun getShaderSource(env: Environment2): String

    @Throws(EvalException::class)
    open fun computeCacheId(glEnv: GlContextHolder, env: Environment2): Long {
        val key = cacheKey()
        return glEnv.nameIds.idFor(key)
    }

    /**
     * ImageType, ImageViewType2 and the two optional signatures count as image parameters, but
     * only the two optional signatures make an input optional. The wrap mode comes from the
     * parameter's attributes.
     */
    fun imageParameters(): List<ParamInfo> {
        val imageParams = parameters.filter {
            val type = it.type
            type is ImageType || type is ImageViewType2 || type is OptionalValueSignature || type is OptionalValueSignatureAlt
        }
        return imageParams.map {
            val type = it.type
            val optional = type == OptionalValueSignature.instance || type == OptionalValueSignatureAlt.instance
            ParamInfo(it.name, it.attributes.getOob2(), optional)
        }
    }

    open fun getMaxTextureSize(): Int {
        return 512
    }

    @Throws(EvalException::class)
    open fun onPrepare(builder: ShaderBuilder, env: Environment2) {
    }

    /**
     * Image parameters plus "resolution", "procedural" and "text" are excluded from
     * runGLProcedure's parameter-to-uniform loop. imageParameters is recomputed on every call.
     */
    open fun isParameterName(name: String): Boolean {
        return imageParameters().asSequence().map { it.name }.indexOf(name) >= 0 ||
            name == "resolution" || name == "procedural" || name == "text"
    }

    /** Wraps what runGLProcedure returns (a texture, a bitmap or a procedural form) as an image of the given frame. */
    private fun toImageValue(result: Any, frame: EvalResult): Value {
        // Any other result is cast to BitmapHolder, so an unexpected type raises
        // ClassCastException.
        val image = when (result) {
            is GlTexture -> ImageValue(result, frame)
            is ProceduralForm -> ImageValue(result, frame)
            else -> ImageValue(result as BitmapHolder, frame)
        }
        return Value(image, null, 0, null, 14)
    }

    companion object {
        @JvmStatic
        fun getGLValue(baseName: String, type: DataType, param: FilterConfig?, x: Any): ShaderStage {
            if (type == BooleanType.instance) {
                throw Exception("getGLValue: GLBoolean not implemented!")
            }
            if (type == IntType.instance) {
                return IntUniform(baseName, x as Number)
            }
            if (type == FloatType.instance) {
                return UniformFloat(baseName, x as Number)
            }
            if (type == DoubleType.instance) {
                return UniformFloat(baseName, x as Number)
            }
            if (type == RgbaType.instance) {
                // Accepts either the linalg color type or Color2, copying Color2's four channels
                // into the former.
                val color = (x as? Color) ?: (x as Color2).let { Color(it.red, it.green, it.blue, it.alpha) }
                return Vec4Uniform(baseName, color)
            }
            if (type == Vec2Type.instance) {
                return UniformVec2(baseName, x as Vector2)
            }
            if (type == Vec3Type.instance) {
                return Vec3Uniform(baseName, x as Vec3)
            }
            if (type == Vec4Type.instance) {
                return Vec4Uniform(baseName, x as Color)
            }
            if (type == Mat2Type.instance) {
                return Mat2Uniform(baseName, x as Mat2)
            }
            // A transform (a parameter's or a struct field's, as the vignette's) is the mat3 it holds.
            if (type == Mat3Type.instance || type == TransformType) {
                return Mat3Uniform(baseName, x as Mat3)
            }
            if (type == Mat4Type.instance) {
                return Mat4Uniform(baseName, x as Mat4)
            }
            // Accepts an IntArray or a List of Ints. The "arrayGLSize" attribute defaults to 64
            // and "haveGLSizeParameter" to false, and with no param both defaults apply.
            if (type == ArrayType(IntType.instance)) {
                val intArray: IntArray = if (x is IntArray) {
                    x
                } else {
                    if (x !is List<*>) {
                        throw Exception("Cannot convert $x to IntArray")
                    }
                    IntArray(x.size) { i -> x[i] as Int }
                }
                val maxLength = param?.attributes?.values?.get("arrayGLSize") as Int? ?: 64
                val variableLength = param?.attributes?.values?.get("haveGLSizeParameter") as Boolean? ?: false
                return IntArrayUniform(baseName, intArray, maxLength, variableLength)
            }
            // Float, vector and color arrays all become a Vec4ArrayUniform with the same size
            // attributes as the int case.
            if (type == ArrayType(FloatType.instance) || type == ArrayType(Vec2Type.instance) ||
                type == ArrayType(Vec3Type.instance) || type == ArrayType(Vec4Type.instance) ||
                type == ArrayType(RgbaType.instance)
            ) {
                val floatArray: FloatArray = if (x is FloatArray) {
                    x
                } else {
                    if (x !is List<*>) {
                        throw Exception("Cannot convert $x to FloatArray")
                    }
                    // Vector and color elements are flattened component by component.
                    val values = ArrayList<Float>()
                    // Elements are flattened without checking that they share a size. For example
                    // [Vector2(1, 2), Vec3(3, 4, 5)] becomes [1, 2, 3, 4, 5].
                    for (element in x) {
                        val components: List<Float> = when (element) {
                            is Float -> listOf(element)
                            is Vector2 -> listOf(element.x, element.y)
                            is Vec3 -> listOf(element.x, element.y, element.z)
                            is Color -> listOf(element.r, element.g, element.b, element.a)
                            is Color2 -> listOf(element.red, element.green, element.blue, element.alpha)
                            else -> throw Exception("Cannot convert $x to FloatArray")
                        }
                        values.addAll(components)
                    }
                    values.toFloatArray()
                }
                val maxLength = param?.attributes?.values?.get("arrayGLSize") as Int? ?: 64
                val variableLength = param?.attributes?.values?.get("haveGLSizeParameter") as Boolean? ?: false
                return Vec4ArrayUniform(baseName, floatArray, maxLength, variableLength)
            }
            // specified is false only for UnspecifiedValue; any value that is not a Number is sent
            // as 0.0.
            if (type == StructFieldsType.instance) {
                val specified = x != UnspecifiedValue.instance
                val number = (x as? Number) ?: 0.0
                return SpecifiedUniform(baseName, specified, UniformFloat(baseName, number))
            }
            if (type !is StructType) {
                throw Exception("getGLValue: $type is not handled at the moment!")
            }
            // Struct types recurse field by field, joining names with "_". For example, field
            // "radius" of "vignette" becomes "vignette_radius". A missing field value throws, and
            // nested calls get a null param, so nested arrays use the default sizes.
            val uniforms = type.fields.map { field ->
                val (fieldName, fieldType) = field as Pair<*, *>
                val value = (x as Map<*, *>)[fieldName]
                    ?: throw Exception("getGLValue: no value found for field $fieldName!")
                getGLValue(baseName + "_" + fieldName, fieldType as DataType, null, value)
            }
            return UniformList(baseName, ArrayList(uniforms))
        }
    }
}
