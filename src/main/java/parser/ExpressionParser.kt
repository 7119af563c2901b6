package parser

import android.net.Uri
import expr.CachedNode
import expr.ConstantExpr
import expr.DataType
import expr.ExprNode
import expr.FunCall
import expr.ExpressionCompiler
import expr.StructType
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

    /** Whether values of the type are image mappings: a struct of the "value" and its "map" view, as `mapped` makes. */
    @JvmStatic
    fun isImageMappingType(type: DataType): Boolean =
        type is StructType && type.fields.map { (it as Pair<*, *>).first } == listOf("value", "map")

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

    /** Copies what the content resolver reads at [uri] into [file]. */
    @JvmStatic
    fun copyUriToFile(context: android.content.Context, uri: Uri, file: java.io.File) {
        val input = context.contentResolver.openInputStream(uri) ?: throw java.io.FileNotFoundException(uri.toString())
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
    }

    // ---- bounds of image frames ----

    /** The bounds of [bounds] after the transform: the box around its four corners taken through [m]. */
    @JvmStatic
    fun transformBounds(m: linalg.Mat3, bounds: plot.geometry.Bounds2D): plot.geometry.Bounds2D =
        transform(m, bounds.toQuad()).boundingBox()

    /**
     * The part of [frame] that [requested] names in fractions of it, as the crop box holds it (CropManipulator's
     * toBoundsSpace: (0, 0) bottom-left, (1, 1) top-right), clipped to [frame]; empty (zero width or height) outside it.
     */
    @JvmStatic
    fun clipTo(frame: plot.geometry.Bounds2D, requested: plot.geometry.Bounds2D): plot.geometry.Bounds2D =
        app.crop.manipulator.CropManipulator.intersect(frame, app.geometry.BoundsMath.unionBounds(frame, requested))

    /** The point's place in [bounds] as fractions of its width and height: bottom-left is (0, 0), top-right (1, 1). */
    @JvmStatic
    fun normalizeToBounds(point: linalg.Vector2, bounds: plot.geometry.Bounds2D): linalg.Vector2 =
        linalg.Vector2((point.x - bounds.bottomLeft.x) / bounds.width, (point.y - bounds.bottomLeft.y) / bounds.height)

    // ---- composables of the effect panels, on the stand-in runtime (nodes with their modifiers and texts) ----

    /** A surface of the colour and width holding the content (a `(scope, composer, changed)` or `(composer, changed)` lambda). */
    @JvmStatic
    fun showSurface(color: Long, width: Float, content: Any?, composer: e0.i_2, changed: Int) {
        node(composer, layout.LayoutPolicies.COLUMN, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "surface", color, width)) {
            runContent(composer, content)
        }
    }

    /** A row of the icon, tinted in the colour, and its label. */
    @JvmStatic
    fun labeledColorRow(icon: Any?, modifier: Any?, label: String, color: Any?, size: Float, composer: e0.i_2, changed: Int, mask: Int) {
        node(composer, layout.LayoutPolicies.ROW, modifier) {
            layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(ui.ModifierCompanion.INSTANCE, "icon", icon, color, size), null)
            layout.LayoutPolicies.leaf(composer, null, label)
        }
    }

    /** An icon leaf: its modifier carries the painter, tint and size; the description is its text. */
    @JvmStatic
    fun renderIcon(painter: Any?, modifier: Any?, contentDescription: String?, tint: Any?, size: Float, composer: e0.i_2, changed: Int, mask: Int) {
        val base = modifier as? ui.Modifier ?: ui.ModifierCompanion.INSTANCE
        layout.LayoutPolicies.leaf(composer, ui.ModifierElement.on(base, "icon", painter, tint, size), contentDescription)
    }

    private fun node(composer: e0.i_2, kind: Int, modifier: Any?, content: () -> Unit) {
        layout.LayoutPolicies.emit(
            composer, layout.LayoutPolicies.policy(kind, null), modifier as? ui.Modifier ?: ui.ModifierCompanion.INSTANCE,
            { _: Any?, _: Any? -> content() }
        )
    }

    @Suppress("UNCHECKED_CAST")
    internal fun runContent(composer: e0.i_2, content: Any?) {
        // A remembered composable lambda runs its block as that block takes its arguments.
        when (val body = (content as? compose.runtime.internal.ComposableLambda)?.block ?: content) {
            is Function3<*, *, *, *> -> (body as Function3<Any?, Any?, Any?, Any?>).invoke(app.compose.LayoutScope.INSTANCE, composer, 0)
            is Function2<*, *, *> -> (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
        }
    }
}
