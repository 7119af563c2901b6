// Stand-in for kotlin-math's Mat4 (com.curiouscreature.kotlin.math): a 4x4 float matrix of four columns, identity by
// default. Java reads the last column as col3 and passes Kotlin's default mask (bits 0..3 for the columns) last.
package linalg

data class Mat4(
    val x: FloatRect = FloatRect(1f, 0f, 0f, 0f),
    val y: FloatRect = FloatRect(0f, 1f, 0f, 0f),
    val z: FloatRect = FloatRect(0f, 0f, 1f, 0f),
    val w: FloatRect = FloatRect(0f, 0f, 0f, 1f)
) {
    constructor(x: FloatRect?, y: FloatRect?, z: FloatRect?, w: FloatRect?, mask: Int) : this(
        x ?: FloatRect(1f, 0f, 0f, 0f),
        y ?: FloatRect(0f, 1f, 0f, 0f),
        z ?: FloatRect(0f, 0f, 1f, 0f),
        w ?: FloatRect(0f, 0f, 0f, 1f)
    )

    @JvmField val col3 = w

    fun column(index: Int): FloatRect = when (index) {
        0 -> x
        1 -> y
        2 -> z
        else -> w
    }

    operator fun times(v: FloatRect) = FloatRect(
        x.x * v.x + y.x * v.y + z.x * v.z + w.x * v.w,
        x.y * v.x + y.y * v.y + z.y * v.z + w.y * v.w,
        x.z * v.x + y.z * v.y + z.z * v.z + w.z * v.w,
        x.w * v.x + y.w * v.y + z.w * v.z + w.w * v.w
    )

    operator fun times(m: Mat4) = Mat4(this * m.x, this * m.y, this * m.z, this * m.w)

    fun multiply(m: Mat4) = this * m

    /** Column after column, the order glUniformMatrix4fv reads without transposing. */
    fun toFloatArray() = floatArrayOf(x.x, x.y, x.z, x.w, y.x, y.y, y.z, y.w, z.x, z.y, z.z, z.w, w.x, w.y, w.z, w.w)
}
