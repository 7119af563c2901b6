@file:JvmName("UiUtilsKt")
@file:JvmMultifileClass

package app.imagefx.ui

import expr.Color2
import linalg.Mat3 as Matrix3
import linalg.Vec3
import linalg.Vector2
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

// position logarithmique de x entre a (0) et b (1)
fun interpolateLog(x: Double, a: Double, b: Double): Double {
    // Returns 0 at a and 1 at b, and x is clamped between them. For example a=1, b=100, x=10 gives
    // 0.5. a and b must be positive.
    val led = ln(b)
    val ing = ln(a)
    val scale = 1 / (ing - led)
    return ing * scale - ln(x.coerceIn(min(a, b), max(a, b))) * scale
}

fun triangleWave(x: Double, period: Double): Double {
    // Kotlin's % keeps the sign, so negative x gives values in (-period, 0].
    return period - abs(x % (period * 2) - period)
}

fun smoothStep(edge0: Double, edge1: Double, x: Double): Double {
    // Only the top is clamped: for x below edge0, edg=-1 gives 5.
    val edg = ((x - edge0) / (edge1 - edge0)).coerceAtMost(1.0)
    return edg * edg * (3 - 2 * edg)
}

fun smoothStepClamped(edge0: Float, edge1: Float, x: Float): Float {
    val edg = ((x - edge0) / (edge1 - edge0)).coerceIn(0f, 1f)
    return edg * edg * (3 - 2 * edg)
}

// bruit pseudo-aléatoire déterministe pour un point (x, y)
fun hashNoise(x: Float, y: Float): Float {
    val dx = (x * -45.3277f) % 1f
    val dy = (y * -45.3277f) % 1f
    val d2 = (dx + 123.3371f) * dx + (dy + 123.3371f) * dy
    // The result may be negative because of %.
    return ((dy + d2) * (dx + d2)) % 1f
}

/** hashNoise written between its two coordinates, as `x hashNoise y`. */
@JvmName("hashNoiseOf")
infix fun Float.hashNoise(y: Float): Float = hashNoise(this, y)

/** The colour as one ARGB int: each channel of 0..1 scaled to 0..255 and rounded (0.5 gives 128). */
fun colorToArgb(color: Color2): Int = android.graphics.Color.argb(
    Math.round(color.alpha * 255f), Math.round(color.red * 255f), Math.round(color.green * 255f), Math.round(color.blue * 255f)
)

// matrice de rotation 2D pour un angle
fun rotationMatrix(angle: Number): Matrix3 {
    val co = cos(angle.toDouble()).toFloat()
    val si = sin(angle.toDouble()).toFloat()
    return Matrix3(Vec3(co, si, 0f), Vec3(-si, co, 0f), Vec3(0f, 0f, 1f))
}

// translation
fun translateMatrix(tx: Number, ty: Number): Matrix3 {
    return Matrix3(Vec3(1f, 0f, 0f), Vec3(0f, 1f, 0f), Vec3(tx.toFloat(), ty.toFloat(), 1f))
}

// mise à l'échelle
fun scaleMatrix2d(sx: Number, sy: Number): Matrix3 {
    return Matrix3(Vec3(sx.toFloat(), 0f, 0f), Vec3(0f, sy.toFloat(), 0f), Vec3(0f, 0f, 1f))
}

fun uniformScaleMatrix(s: Number): Matrix3 = scaleMatrix2d(s, s)

fun shearMatrix(t: Vector2): Matrix3 {
    return Matrix3(Vec3(1f, 0f, 0f), Vec3(0f, 1f, 0f), Vec3(t, 1f))
}

// intersection des segments [sa, sb] et [ta, tb], null s'ils ne se croisent pas
fun lineSegmentIntersection(
    sa: Vector2,
    sb: Vector2,
    ta: Vector2,
    tb: Vector2
): Vector2? {
    val a = sa.x
    val c = sa.y
    val f = sb.x
    val i = sb.y
    val j = ta.x
    val k = ta.y
    val l = tb.x
    var n = tb.y - k
    val o = f - a
    val p = l - j
    var q = i - c
    val r = (n * o) - (p * q)
    var s = (p * (c - k)) - (n * (a - j))
    var t = (o * (c - k)) - (q * (a - j))

    if (r < 0f) {
        s = -s
        t = -t
        q = -r
    } else {
        q = r
    }

    // Making the denominator positive lets both parameters be tested against the range 0 to q with
    // one check. Strict bounds mean touching endpoints and parallel segments (q = 0) return null.
    if (!(0f < s && s < q && 0f < t && t < q)) return null
    n = f - a
    val h = i - c
    val m = tb.x - j
    val nn = tb.y - k
    val hMIN = (h * m) - (n * nn)
    if (hMIN == 0f) return null

    val b = ((n * (k - c)) + (h * (a - j))) / hMIN

    return Vector2(j + (b * m), k + (b * nn))
}

// List builders under the names the callers use; each hands on to the Kotlin library and keeps the
// elements in the order given.
fun <T> listOfNonNull(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

fun <T> listOfAll(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

fun <T> listOfItems(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)

fun <T> singletonListOf(element: T): List<T> = kotlin.collections.listOf(element)

fun <T> singletonList(element: T): List<T> = kotlin.collections.listOf(element)

fun <T> arrayListOfVarargs(vararg elements: T): ArrayList<T> = arrayListOf(*elements)

fun lastIndex(list: List<*>): Int = list.lastIndex

// An index counted past Int.MAX_VALUE while walking a collection.
fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")

// Padding on every side, under the names the callers use; it hands on to the stand-in runtime's
// padding modifier.
fun paddingAll(modifier: ui.Modifier, all: Float): ui.AbstractModifier = ui.Modifiers.padding(modifier, all)

fun padding(modifier: ui.Modifier, all: Float): ui.AbstractModifier = ui.Modifiers.padding(modifier, all)

// The (name, type) pairs of a union, in the order given.
fun fromPairs(vararg pairs: Pair<*, *>): List<Pair<*, *>> = kotlin.collections.listOf(*pairs)

/**
 * The typeface with the system's font weight adjustment (bold text setting) added to its weight, kept within
 * 1..1000; null when there is no adjustment to make.
 */
fun adjustTypefaceWeight(configuration: android.content.res.Configuration, typeface: android.graphics.Typeface?): android.graphics.Typeface? {
    if (android.os.Build.VERSION.SDK_INT < 31 || typeface == null) return null
    val adjustment = configuration.fontWeightAdjustment
    if (adjustment == android.content.res.Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED || adjustment == 0) return null
    return android.graphics.Typeface.create(typeface, (typeface.weight + adjustment).coerceIn(1, 1000), typeface.isItalic)
}
