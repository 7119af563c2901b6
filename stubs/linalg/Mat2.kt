// Stand-in for kotlin-math's Mat2 (com.curiouscreature.kotlin.math): a 2x2 float matrix of two columns, identity by
// default. Java reads the columns as col0 and col1.
package linalg

data class Mat2(val x: Vector2 = Vector2(1f, 0f), val y: Vector2 = Vector2(0f, 1f)) {
    @JvmField val col0 = x
    @JvmField val col1 = y

    operator fun times(v: Vector2) = Vector2(x.x * v.x + y.x * v.y, x.y * v.x + y.y * v.y)
}

fun transpose(m: Mat2) = Mat2(Vector2(m.x.x, m.y.x), Vector2(m.x.y, m.y.y))
