// Stand-in for kotlin-math's Mat3 (com.curiouscreature.kotlin.math): a 3x3 float matrix of three columns, identity
// by default. Java reads the columns as col0..col2 and the rows as row0..row2, and passes Kotlin's default mask
// (bits 0..2 for the columns) after the columns it gives.
package linalg

data class Mat3(
    val x: Vec3 = Vec3(1f, 0f, 0f),
    val y: Vec3 = Vec3(0f, 1f, 0f),
    val z: Vec3 = Vec3(0f, 0f, 1f)
) {
    constructor(x: Vec3?, y: Vec3?, mask: Int) : this(x ?: Vec3(1f, 0f, 0f), y ?: Vec3(0f, 1f, 0f))

    @JvmField val col0 = x
    @JvmField val col1 = y
    @JvmField val col2 = z
    @JvmField val row0 = Vec3(x.x, y.x, z.x)
    @JvmField val row1 = Vec3(x.y, y.y, z.y)
    @JvmField val row2 = Vec3(x.z, y.z, z.z)

    /** The translation column. */
    val translation: Vec3 get() = z

    fun column(index: Int): Vec3 = when (index) {
        0 -> x
        1 -> y
        else -> z
    }

    operator fun times(v: Vec3) = Vec3(
        x.x * v.x + y.x * v.y + z.x * v.z,
        x.y * v.x + y.y * v.y + z.y * v.z,
        x.z * v.x + y.z * v.y + z.z * v.z
    )

    operator fun times(m: Mat3) = Mat3(this * m.x, this * m.y, this * m.z)

    fun multiply(m: Mat3) = this * m

    /** Row-major, for glUniformMatrix3fv with transpose. */
    fun toArray() = floatArrayOf(x.x, y.x, z.x, x.y, y.y, z.y, x.z, y.z, z.z)

    /** Column-major, as GL reads a matrix without transpose. */
    fun toFloatArray() = floatArrayOf(x.x, x.y, x.z, y.x, y.y, y.z, z.x, z.y, z.z)

    companion object {
        /** copy(z = translation) as Java calls it: the matrix with its third column replaced. */
        @JvmStatic
        fun withTranslation(m: Mat3, translation: Vec3) = m.copy(z = translation)

        @JvmStatic
        fun withColumn(m: Mat3, column: Vec3) = withTranslation(m, column)
    }
}

fun transpose(m: Mat3) = Mat3(m.row0, m.row1, m.row2)
