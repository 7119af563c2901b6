// Stand-in for kotlin-math's Float2 (com.curiouscreature.kotlin.math), which no registry serves under the package and
// names that the code uses: a 2-component float vector. Java reads the components as fields.
package linalg

data class Vector2(@JvmField var x: Float = 0f, @JvmField var y: Float = 0f) {
    /** Both components set to v, as kotlin-math's Float2(v). */
    constructor(v: Float) : this(v, v)

    operator fun unaryMinus() = Vector2(-x, -y)

    fun negate() = -this

    /** This vector scaled to length 1, as kotlin-math's normalize(v). */
    fun normalized(): Vector2 {
        val length = kotlin.math.sqrt(x * x + y * y)
        return Vector2(x / length, y / length)
    }
}
