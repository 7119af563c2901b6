package app.colorpicker

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import com.google.android.material.resources.MaterialResources
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import linalg.Mat2
import linalg.Mat3
import linalg.Mat4
import linalg.Vec3
import kotlin.coroutines.CoroutineContext
import kotlin.time.toDuration

/**
 * Coroutine scopes, a back stack entry's owners, 3x3 matrix inversion, matrix copies and 3D transforms and themed colours, under the names the callers use. Each
 * hands on to kotlinx.coroutines, navigation-compose, linalg or Material Components.
 */
object CoroutineScopes {
    /** kotlin.time's Long.toDuration(unit), which Java callers get as the Duration's raw long. */
    @JvmStatic
    @JvmName("convert")
    fun convert(value: Long, unit: time.TimeUnit2): kotlin.time.Duration = value.toDuration(kotlin.time.DurationUnit.valueOf(unit.name))

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun createScope(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T = kotlinx.coroutines.runBlocking(block = block)

    @JvmStatic
    fun transpose(m: Mat3): Mat3 = linalg.transpose(m)

    /**
     * The rows of the inverse are the cross products of the other two columns, over the
     * determinant; a singular matrix gives infinities or NaN.
     */
    @JvmStatic
    fun inverse(m: Mat3): Mat3 {
        val r0 = cross(m.y, m.z)
        val r1 = cross(m.z, m.x)
        val r2 = cross(m.x, m.y)
        val det = m.x.x * r0.x + m.x.y * r0.y + m.x.z * r0.z
        return Mat3(
            Vec3(r0.x / det, r1.x / det, r2.x / det),
            Vec3(r0.y / det, r1.y / det, r2.y / det),
            Vec3(r0.z / det, r1.z / det, r2.z / det)
        )
    }

    @JvmStatic
    fun copyMat2(m: Mat2): Mat2 = Mat2(m.x.copy(), m.y.copy())

    @JvmStatic
    fun copyMat3(m: Mat3): Mat3 = Mat3(m.x.copy(), m.y.copy(), m.z.copy())

    @JvmStatic
    fun copyMat4(m: Mat4): Mat4 = Mat4(m.x.copy(), m.y.copy(), m.z.copy(), m.w.copy())

    @JvmStatic
    fun scale(s: Vec3): Mat4 = linalg.scale(s)

    @JvmStatic
    fun rotation(degrees: Vec3): Mat4 = linalg.rotation(degrees)

    @JvmStatic
    fun translation(t: Vec3): Mat4 = linalg.translation(t)

    @JvmStatic
    fun invert(m: Mat3): Mat3 = inverse(m)

    /**
     * The matrix whose columns are the rows of the map [m]: its one caller (WorldViewUpdater) dots each column with
     * (x, y, 1), as CropManipulator does with [transpose], so that a screen position goes through the screen transform
     * to the world point that it names.
     */
    @JvmStatic
    fun invertAffine(m: Mat3): Mat3 = linalg.transpose(m)

    /**
     * A 2D affine matrix without shear or projection: the y axis keeps only its part
     * perpendicular to the x axis, and the last row becomes (0, 0, 1).
     */
    @JvmStatic
    fun orthonormalize(m: Mat3): Mat3 {
        val lengthSq = m.x.x * m.x.x + m.x.y * m.x.y
        val along = if (lengthSq == 0f) 0f else (m.y.x * m.x.x + m.y.y * m.x.y) / lengthSq
        return Mat3(
            Vec3(m.x.x, m.x.y, 0f),
            Vec3(m.y.x - along * m.x.x, m.y.y - along * m.x.y, 0f),
            Vec3(m.z.x, m.z.y, 1f)
        )
    }

    @JvmStatic
    fun resolveColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)

    @JvmStatic
    fun scalingMatrix(s: Vec3): Mat4 = linalg.scale(s)

    @JvmStatic
    fun rotationMatrix(degrees: Vec3): Mat4 = linalg.rotation(degrees)

    @JvmStatic
    fun translationMatrix(t: Vec3): Mat4 = linalg.translation(t)

    // Placeholder icons (one plain shape each, see ChartUtils.shapeIcon).
    @JvmStatic
    fun aspectRatioIcon(): y0.e_2 = app.colorpicker.ChartUtils.shapeIcon("AspectRatio", 0)

    @JvmStatic
    fun globalIcon(): y0.e_2 = app.colorpicker.ChartUtils.shapeIcon("Global", 1)

    @JvmStatic
    fun stretchIcon(): y0.e_2 = app.colorpicker.ChartUtils.shapeIcon("Stretch", 3)

    @JvmStatic
    fun toolsIcon(): y0.e_2 = app.colorpicker.ChartUtils.shapeIcon("Tools", 2)

    private fun cross(a: Vec3, b: Vec3) = Vec3(a.y * b.z - a.z * b.y, a.z * b.x - a.x * b.z, a.x * b.y - a.y * b.x)

    /** A back stack entry's content with its owners provided (navigation-compose's LocalOwnersProvider). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    @Suppress("UNCHECKED_CAST")
    fun showEntry(entry: androidx.navigation.NavBackStackEntry, holder: app.saveable.SourceState, content: (Any?, Any?) -> Any?) =
        entry.LocalOwnersProvider(holder, content as @androidx.compose.runtime.Composable () -> Unit)
}
