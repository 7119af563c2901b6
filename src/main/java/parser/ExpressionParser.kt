package parser

import android.net.Uri
import expr.CachedNode
import expr.ConstantExpr
import expr.DataType
import expr.ExprNode
import expr.FunCall
import expr.ExpressionCompiler
import expr.MappedType
import expr.SExprParser
import expr.StringLiteral

/**
 * Helpers that programs and effects reach the language through: reading expressions from text,
 * parameter ranges, and small sizing and text helpers.
 */
object ExpressionParser {
    /** Reads one expression from the text and compiles it, without an environment to inherit from. */
    @JvmStatic
    fun parse(source: String): ExprNode = ExpressionCompiler(null).compile(SExprParser(source).parse(), false)

    @JvmStatic
    fun parseExpression(source: String): ExprNode = parse(source)

    /** The program that loads the picked image: (load-image "<uri>"). */
    @JvmStatic
    fun parseUri(uri: Uri): ExprNode =
        FunCall(CachedNode("load-image"), arrayListOf<ExprNode>(ConstantExpr(StringLiteral(uri.toString()))), null, 4)

    /** The closed range start..end of a parameter. */
    @JvmStatic
    fun range(start: Double, end: Double): ta.a_2 = ta.a_2(start, end)

    /** Whether values of the type are image mappings: a struct of the "value" and its "map" view. */
    @JvmStatic
    fun isImageMappingType(type: DataType): Boolean = type is MappedType

    /** A hash map capacity that holds the given number of entries without growing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int = when {
        expectedSize < 0 -> expectedSize
        expectedSize < 3 -> expectedSize + 1
        expectedSize < (1 shl 30) -> (expectedSize / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }

    @JvmStatic
    fun trimIndent(text: String): String = text.trimIndent()

    /** A state flow that starts with the value. */
    @JvmStatic
    fun stateFlowOf(value: Any?): kotlinx.coroutines.flow.e1_2 = kotlinx.coroutines.flow.e1_2(value)

    @JvmStatic
    fun coerceAtMost(value: Int, maximum: Int): Int = value.coerceAtMost(maximum)

    /** [quad] with each corner taken through [m] as a point (w = 1). */
    @JvmStatic
    fun transform(m: linalg.Mat3, quad: plot.geometry.Quad2): plot.geometry.Quad2 {
        fun through(v: linalg.Vector2): linalg.Vector2 = (m * linalg.Vec3(v.x, v.y, 1f)).let { linalg.Vector2(it.x, it.y) }
        return plot.geometry.Quad2(through(quad.corner1), through(quad.corner2), through(quad.corner3), through(quad.corner4))
    }

    /**
     * Channel(capacity) as Java calls it with its default mask (bit 1: the default, rendezvous,
     * capacity; the overflow setting is always the default).
     */
    @JvmStatic
    @JvmName("configure\$default")
    fun configureDefault(capacity: Int, overflow: Any?, mask: Int): kotlinx.coroutines.channels.Channel<Any?> =
        kotlinx.coroutines.channels.Channel(if (mask and 1 != 0) kotlinx.coroutines.channels.Channel.RENDEZVOUS else capacity)

    /** The axis-aligned bounds of [bounds]' corners taken through [m]. */
    @JvmStatic
    fun transformBounds(m: linalg.Mat3, bounds: plot.geometry.Bounds2D): plot.geometry.Bounds2D {
        val quad = transform(m, bounds.toQuad())
        val xs = listOf(quad.corner1.x, quad.corner2.x, quad.corner3.x, quad.corner4.x)
        val ys = listOf(quad.corner1.y, quad.corner2.y, quad.corner3.y, quad.corner4.y)
        return plot.geometry.Bounds2D(xs.min(), ys.min(), xs.max(), ys.max())
    }

    /** The part of [bounds] that lies inside [clip]. */
    @JvmStatic
    fun clipTo(bounds: plot.geometry.Bounds2D, clip: plot.geometry.Bounds2D): plot.geometry.Bounds2D =
        plot.geometry.Bounds2D(
            maxOf(bounds.bottomLeft.x, clip.bottomLeft.x), maxOf(bounds.bottomLeft.y, clip.bottomLeft.y),
            minOf(bounds.topRight.x, clip.topRight.x), minOf(bounds.topRight.y, clip.topRight.y)
        )

    /** [point] as a fraction of [bounds]: (0, 0) at the bottom-left corner, (1, 1) at the top-right. */
    @JvmStatic
    fun normalizeToBounds(point: linalg.Vector2, bounds: plot.geometry.Bounds2D): linalg.Vector2 =
        linalg.Vector2(
            (point.x - bounds.bottomLeft.x) / bounds.width,
            (point.y - bounds.bottomLeft.y) / bounds.height
        )

}
