/*
 * Holds named values for expression evaluation in a list of frames, with typed getters that look
 * up a name, check its status and type, then cast its payload. Lookups walk the frames from index
 * 0 outward, so the first frame that binds a name wins, while writes only ever touch frame 0. An
 * environment built from a parent gets its own empty frame 0 followed by the parent's frames, so
 * new names shadow the parent's without changing them. Every getter treats status 2 as a failed
 * evaluation and throws EvalException. A missing name returns a default, returns null or throws,
 * depending on the method.
 */
package expr

import android.opengl.GLES20.GL_REPEAT
import app.effect.ImageMapping
import app.effect.ImageValue
import app.effect.ImageView
import linalg.Vector2
import linalg.Vec3
import linalg.FloatRect
import linalg.Mat3
import linalg.Matrices
import parser.ExpressionParser

class Environment2() {

    /**
     * Frame 0 is the only frame that store writes to; findVariable and resolveSlot search the
     * frames in list order.
     */
    @JvmField val frames: ArrayList<EnvFrame> = arrayListOf(EnvFrame())

    constructor(parent: Environment2): this() {
        // share the parent's frames; they are searched after this one's own frame
        frames.addAll(parent.frames)
    }

    companion object {

        @JvmStatic
        fun getRgba(env: Environment2, key: String): Color2 {
            // These static getters have no default, so a missing name always throws a plain
            // Exception.
            val v = env.findVariable(key) ?: throw Exception("Variable $key not found!")
            if (v.status == 2) throw EvalException
            if (v.valueType !is RgbaType) throw Exception("Variable $key is not a RGBA: $v")
            return v.payload as Color2
        }

        @JvmStatic
        fun getVec2(env: Environment2, key: String): Vector2 {
            val v = env.findVariable(key) ?: throw Exception("Variable $key not found!")
            if (v.status == 2) throw EvalException
            if (v.valueType !is Vec2Type) throw Exception("Variable $key is not a vec2: $v")
            return v.payload as Vector2
        }

        @JvmStatic
        fun getVec3(env: Environment2, key: String): Vec3 {
            val v = env.findVariable(key) ?: throw Exception("Variable $key not found!")
            if (v.status == 2) throw EvalException
            if (v.valueType !is Vec3Type) throw Exception("Variable $key is not a vec3: $v")
            return v.payload as Vec3
        }

    }

    fun getArray(key: String): List<Any> {
        val v = getVariable(key)
        if (v.status == 2) throw EvalException
        // A value must also have status 1, so an ArrayType value with any other status is rejected
        // as not an array.
        if (v.status != 1 || v.valueType !is ArrayType) throw Exception("Variable $key is not an array: $v")
        return v.payload as List<Any>
    }

    /**
     * A null def makes the variable required; a non-null def is returned only when the name is
     * missing, never when its type is wrong.
     */
    fun getBoolean(key: String, def: Boolean?): Boolean {
        val v = findVariable(key)
        if (v == null) {
            if (def == null) throw Exception("Variable $key not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is BooleanType) throw Exception("Variable $key is not a boolean: $v")
        return v.payload as Boolean
    }

    /**
     * Returns the value of the specified variable.
     * The variable must contain a [NumberType].
     * Returns [def] when [name] does not have a variable.
     * Throws an exception when [name] is a variable but its value is not a [NumberType].
     * */
    fun getDouble(name: String, def: Double?): Double {
        val v = findVariable(name)
        if (v == null) {
            if (def == null) throw Exception("Variable $name not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is NumberType) throw Exception("Variable $name is not a number: $v")
        return (v.payload as Number).toDouble()
    }

    /**
     * A missing name and an UnspecifiedType value both give null, so callers can treat "no ratio"
     * the same in both cases; any other non-number type throws.
     */
    fun getAspectRatio(): Double? {
        val v = findVariable("aspectRatio") ?: return null
        if (v.status == 2) throw EvalException
        if (v.valueType is NumberType) {
            return (v.payload as Number).toDouble()
        }
        if (v.valueType is UnspecifiedType) return null
        throw Exception("Variable aspectRatio is not a number: $v")
    }

    fun getFloat(key: String, def: Float?): Float {
        val v = findVariable(key)
        if (v == null) {
            if (def == null) throw Exception("Variable $key not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is NumberType) throw Exception("Variable $key is not a number: $v")
        return (v.payload as Number).toFloat()
    }

    /**
     * Number.toInt truncates, so a stored 2.7 comes back as 2.
     */
    fun getInt(name: String, def: Int?): Int {
        val v = findVariable(name)
        if (v == null) {
            if (def == null) throw Exception("Variable $name not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is NumberType) throw Exception("Variable $name is not a number: $v")
        return (v.payload as Number).toInt()
    }

    /**
     * Unlike getMat3, a wrong type gives null instead of throwing. The payload must be a map whose
     * "value" key is present (the !! throws otherwise) and whose "map" key holds an ImageView.
     */
    fun getImageView(name: String): ImageMapping? {
        val v = findVariable(name) ?: return null
        if (v.status == 2) throw EvalException
        if (!ExpressionParser.isImageMappingType(v.valueType)) return null
        val payload = v.payload as Map<*, *>
        return ImageMapping(payload["value"]!!, payload["map"] as ImageView)
    }

    fun getMat3OrDefault(key: String, def: Mat3?): Mat3 {
        val v = findVariable(key)
        if (v == null) {
            if (def == null) throw Exception("Variable $key not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is Mat3Type) throw Exception("Variable $key is not a mat3: $v")
        return v.payload as Mat3
    }

    /**
     * Only a missing name gives null; a present value of the wrong type still throws.
     */
    fun getMat3(name: String): Mat3? {
        val v = findVariable(name) ?: return null
        if (v.status == 2) throw EvalException
        if (v.valueType !is Mat3Type) throw Exception("Variable $name is not a mat3: $v")
        return v.payload as Mat3
    }

    fun getVec4OrDefault(key: String, def: FloatRect?): FloatRect {
        val v = findVariable(key)
        if (v == null) {
            if (def == null) throw Exception("Variable $key not found!")
            return def
        }
        if (v.status == 2) throw EvalException
        if (v.valueType !is Vec4Type) throw Exception("Variable $key is not a vec4: $v")
        return v.payload as FloatRect
    }

    /**
     * Uses the same search order as findVariable. It returns the index of the first frame that
     * binds the name, the slot in that frame, and whether that same frame lists the name as
     * constant. For example, a name bound at slot 3 of frame 1 gives (name, 1, 3, flag).
     */
    fun resolveSlot(name: String): NamedConstant? {
        frames.forEachIndexed { index, frame ->
            val idx = frame.bindings[name]
            val isConstant = frame.names.contains(name)
            if (idx != null) {
                return NamedConstant(
                    name,
                    index,
                    idx,
                    isConstant,
                )
            }
        }
        return null
    }

    /**
     * The type is checked before the status, so an errored value still returns if its payload is
     * an ImageValue. The ratio is width divided by height in doubles, so 1920×1080 gives about
     * 1.778.
     */
    fun getImageInfo(name: String): ImageAndDimensions {
        val v = getVariable(name)
        val isImage = v.valueType is ImageType
        val p = v.payload
        if (isImage) {
            if (p !is ImageValue) throw EvalException
            return ImageAndDimensions(v, p, p.width, p.height, p.width.toDouble() / p.height.toDouble())
        }
        if (v.status == 2) throw EvalException
        throw Exception("Variable $name is not an image! Got: $p")
    }

    /**
     * The second element reports v.isError(), so callers get an errored image without an
     * exception. With optimistic set, an UnspecifiedValue payload returns a null view instead of
     * failing.
     */
    fun getTexture(name: String, wrapping: Int?, optimistic: Boolean): Pair<ImageView?, Boolean?> {
        val v = getVariable(name)
        val p = v.payload
        if (optimistic && p is UnspecifiedValue) {
            return Pair(null, v.isError())
        }
        if (v.valueType is ImageType) {
            if (p !is ImageValue) {
                throw EvalException
            }
            // A plain image is wrapped in a view with an identity matrix and the same wrap mode on
            // both axes, defaulting to GL_REPEAT.
            val wm = wrapping ?: GL_REPEAT
            val t = ImageView(p, Matrices.identity(), wm, wm, 76)
            return Pair(t, v.isError())
        }
        if (v.valueType is ImageViewType) {
            if (p !is ImageView) {
                throw EvalException
            }
            return Pair(p, v.isError())
        }
        // The status is checked only after both image types have been tried.
        if (v.status == 2) throw EvalException
        throw Exception("Variable $name is not an image! Got: $p")
    }

    fun getVariable(name: String): Value {
        return findVariable(name) ?: throw Exception("Variable $name not found!")
    }

    /**
     * The slot taken from bindings indexes into that same frame's entries.
     */
    fun findVariable(name: String): Value? {
        for (frame in frames) {
            val slot = frame.bindings[name] ?: continue
            return frame.entries[slot]
        }
        return null
    }

    /**
     * The payload is returned unconverted, so it may be an Int, a Double or another Number
     * subtype.
     */
    fun getNumber(name: String): Number {
        val v = getVariable(name)
        if (v.status == 2) throw EvalException
        if (v.valueType !is NumberType) {
            throw Exception("Variable $name is not a number!")
        }
        return v.payload as Number
    }

    /**
     * If the name exists only in an outer frame, this adds a new binding in frame 0 that shadows
     * it.
     */
    fun setVariable(name: String, value: Value) {
        store(name, value, false)
    }

    /**
     * Only frame 0's bindings are listed, as name:value pairs.
     */
    override fun toString(): String {
        val frame: EnvFrame? = frames[0]
        return if (frame != null) {
            frame.bindings.entries.joinToString(", ") { (key, value) ->
                "$key:${frame.entries[value]}"
            }
        } else {
            "EmptyEnvironment"
        }
    }

    /** What [node] evaluates to in this environment, in the default evaluation context. */
    fun evaluate(node: ExprNode): Any? = ExprEvaluator.evaluate(node, this, app.effect.BlurProcedures.defaultEnv).payload

    /**
     * A name counts as constant only if this is its first store in frame 0; any later store to it
     * throws EvaluationException.
     */
    fun declareConstant(name: String, entry: Value) {
        store(name, entry, true)
    }

    /**
     * An existing name in frame 0 is overwritten in its slot, and the constant flag is then
     * ignored. A new name gets slot = entries.size before the append, so with 3 entries it gets
     * slot 3. Entries only grow, so slots already handed out by resolveSlot stay valid.
     */
    fun store(name: String, value: Value, constant: Boolean) {
        val frame = frames[0]
        val slot = frame.bindings[name]
        val consts = frame.names
        val variables = frame.entries
        if (slot != null) {
            if (consts.contains(name)) throw EvaluationException("Attempting to set value of $name but it is constant.")
            variables[slot] = value
        } else {
            frame.bindings[name] = variables.size
            variables += value
            if (constant) consts += name
        }
    }

}
