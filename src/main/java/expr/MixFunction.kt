/*
 * Evaluates mix(a, b, k), blending a toward b by weight k. Two Numbers are lerped. Two Mat3 values
 * are passed through CoroutineScopes.orthonormalize and split by decomposeAffine2d into scaling,
 * translation and rotation; each part is mixed, and the matrix is rebuilt and orthonormalized
 * again. Two Mat4 values are decomposed in 3D, lerped component by component and rebuilt through
 * Transform2D. When any argument has status 2, each branch returns a Value holding only the result
 * type, with no arithmetic. Any other pair of types throws EvaluationException.
 */
package expr

import app.actions.MessageLambda
import app.cache2.AppLogger
import app.colorpicker.CoroutineScopes
import app.imagefx.ui.decomposeAffine2d
import app.imagefx.ui.decomposeAffine3d
import app.lazy.TaskLambda
import app.ui.MultiTask
import app.ui2.log10F
import linalg.Vector2
import linalg.Vec3
import linalg.Mat3
import linalg.Mat4
import kotlin.math.cos
import kotlin.math.sin
import plot.geometry.Transform2D

/**
 * Declares the parameter names a, b and k; eval reads each back from the environment by the same
 * name.
 */
object MixFunction : AbstractFunction(*arrayOf("a", "b", "k")) {
    @JvmField val Default: MixFunction = this

    @Throws(EvaluationException::class)
    override fun eval(environment: Environment2, evalContext: EvalContext): Value {
        val aErr = environment.getVariable("a")
        val bErr = environment.getVariable("b")
        val kErr = environment.getVariable("k")
        AppLogger.debugLazy("Mix") { MultiTask(aErr, bErr, kErr, 18) }

        // Status 2 on any one argument is enough to skip the arithmetic in every branch below.
        val isDiffered = aErr.status == 2 || bErr.status == 2 || kErr.status == 2

        // k is checked before any branch, so a non-number k throws even when an argument has
        // status 2.
        if(kErr.valueType !is NumberType) {
            throw EvaluationException("mix expects k argument to be a number.")
        }

        val aType = aErr.valueType
        val bType = bErr.valueType
        val aPayload = aErr.payload
        val bPayload = bErr.payload
        val kPayload = kErr.payload

        // Computes a*(1-k) + k*b in Double, widening any Number subtype. For example, a = 2, b =
        // 10 and k = 0.25 give 1.5 + 2.5 = 4.0.
        if(aType is NumberType && bType is NumberType) {
            val result = if(isDiffered) {
                Value(DoubleType.instance)
            } else {
                Value(
                    (aPayload as Number).toDouble() *
                            (1.0 - (kPayload as Number).toDouble()) +
                            (kPayload as Number).toDouble() *
                            (bPayload as Number).toDouble()
                )
            }
            return result
        }
        if(aType is Mat3Type && bType is Mat3Type) {
            val result = if(isDiffered) {
                Value(Mat3Type.instance)
            } else {
                AppLogger.debugLazy("Mix") { MessageLambda.mixMatLog }
                val aMat = CoroutineScopes.orthonormalize(aPayload as Mat3)
                val bMat = CoroutineScopes.orthonormalize(bPayload as Mat3)
                val blend = (kPayload as Number).toFloat()
                // Each decomposition gives scaling and translation, each with x and y, plus a
                // single rotation angle.
                val data1 = decomposeAffine2d(aMat)
                val data2 = decomposeAffine2d(bMat)

                val scaling1 = data1.scaling
                val scaling2 = data2.scaling
                val txOffset1 = data1.translation
                val txOffset2 = data2.translation
                // Exact float comparison; in the other branch an axis whose scaling stays moves
                // its offset linearly.
                val mat3 = if(scaling1 == scaling2) {
                    // Same scaling: offset and rotation are mixed linearly.
                    val tx = txOffset1.x*(1f - blend) + txOffset2.x*blend
                    val ty = txOffset1.y*(1f - blend) + txOffset2.y*blend
                    val offset = Vector2(tx, ty)
                    // The two angles are lerped directly, so 0 and 1.0 at k = 0.5 give 0.5. The
                    // result is widened to Double for cos and sin.
                    val rotation =
                        (data1.rotation * (1f - blend) +
                                data2.rotation * blend).toDouble()

                    val cosr = cos(rotation).toFloat()
                    val sinr = sin(rotation).toFloat()
                    // Each axis gets 0 as its third component and the offset gets 1, which is the
                    // homogeneous layout of a 2D affine matrix.
                    val xAxis = Vec3(scaling1.x*cosr, scaling1.x*sinr, scaling1.x*0f)
                    val yAxis = Vec3(-scaling1.y*sinr, scaling1.y*cosr, scaling1.y*0f)
                    val offsetV = Vec3(offset, 1f)
                    CoroutineScopes.orthonormalize(
                        Mat3(xAxis, yAxis, offsetV)
                    )
                } else {
                    // Per-axis ratios of b's scaling to a's. For example, scaling1.x = 2 and
                    // scaling2.x = 8 give 4. An axis with equal scaling still has a ratio of
                    // exactly 1.
                    val xScaleRatio = scaling2.x/scaling1.x
                    val yScaleRatio = scaling2.y/scaling1.y
                    val xScaleRatioLog =
                        log10F(xScaleRatio)
                    val yScaleRatioLog =
                        log10F(yScaleRatio)
                    // Dividing asyx by the same log below cancels the log, so the base of log10F
                    // does not change txLerp.
                    val asyx = xScaleRatioLog / (xScaleRatio-1f)
                    val asyy = yScaleRatioLog / (yScaleRatio-1f)
                    // This reduces to (r^k - 1)/(r - 1), which is 0 at k = 0 and 1 at k = 1. With
                    // r = 4 and k = 0.5 it gives (2 - 1)/3 ≈ 0.333. At r = 1 the formula would be
                    // 0/0, so k is used directly, which is the limit of the same curve.
                    val txLerp = if (xScaleRatio == 1f) blend else
                        (asyx/xScaleRatioLog)*StrictMath.pow(
                            xScaleRatio.toDouble(), blend.toDouble()).toFloat() +
                                -asyx/xScaleRatioLog
                    val tyLerp = if (yScaleRatio == 1f) blend else
                        (asyy/yScaleRatioLog)*StrictMath.pow(
                            yScaleRatio.toDouble(), blend.toDouble()).toFloat() +
                                -asyy/yScaleRatioLog

                    // Scaling is mixed geometrically and the offset
                    // follows the same curve.
                    val xScale = scaling1.x*StrictMath.pow(xScaleRatio.toDouble(), blend.toDouble()).toFloat()
                    // Scale is scaling1 * r^k. For example, 2 * 4^0.5 = 4, the midpoint between 2
                    // and 8 on a log scale.
                    val yScale = scaling1.y*StrictMath.pow(yScaleRatio.toDouble(), blend.toDouble()).toFloat()
                    // The offset follows txLerp rather than k. So with r = 4 and k = 0.5, it moves
                    // a third of the way from a's translation to b's while the scale reaches the
                    // geometric midpoint.
                    val tx = txOffset1.x*(1f - txLerp) +
                            txOffset2.x*txLerp
                    val ty = txOffset1.y*(1f - tyLerp) +
                            txOffset2.y*tyLerp
                    val offset = Vector2(tx, ty)
                    val rotation =
                        (data1.rotation * (1f - blend) +
                                data2.rotation * blend).toDouble()

                    val cosr = cos(rotation).toFloat()
                    val sinr = sin(rotation).toFloat()
                    val xAxis = Vec3(xScale*cosr, xScale*sinr, xScale*0f)
                    val yAxis = Vec3(-yScale*sinr, yScale*cosr, yScale*0f)
                    val offsetV = Vec3(offset, 1f)

                    CoroutineScopes.orthonormalize(
                        Mat3(xAxis, yAxis, offsetV)
                    )
                }
                AppLogger.debugLazy("Mix") { TaskLambda(aErr, bErr, kErr, mat3, 4) }
                Value(mat3)
            }
            return result
        }

        // Affine transform Mat4
        if(aType is Mat4Type && bType is Mat4Type) {
            // Unlike the Mat3 branch, the Mat4 inputs are decomposed as given, without
            // orthonormalizing.
            val result = if(isDiffered) {
                Value(Mat4Type.instance)
            } else {
                val matA = aPayload as Mat4
                val matB = bPayload as Mat4
                val blend = (kPayload as Number).toFloat()
                // Translation, scaling and rotation each have x, y and z parts. Each of the nine
                // components is lerped independently with weight k.
                val dataA = decomposeAffine3d(matA)
                val dataB = decomposeAffine3d(matB)

                // Simple linear mix
                val translation = Vec3(
                    dataA.translation.x*(1f-blend) +
                            dataB.translation.x*blend,
                    dataA.translation.y*(1f-blend) +
                            dataB.translation.y*blend,
                    dataA.translation.z*(1f-blend) +
                            dataB.translation.z*blend
                )
                val scaling = Vec3(
                    dataA.scaling.x*(1f-blend) +
                            dataB.scaling.x*blend,
                    dataA.scaling.y*(1f-blend) +
                            dataB.scaling.y*blend,
                    dataA.scaling.z*(1f-blend) +
                            dataB.scaling.z*blend
                )
                // Rotation components are mixed one by one, so x = 0 and x = 1.2 at k = 0.5 give
                // 0.6.
                val rotation = Vec3(
                    dataA.rotation.x*(1f-blend) +
                            dataB.rotation.x*blend,
                    dataA.rotation.y*(1f-blend) +
                            dataB.rotation.y*blend,
                    dataA.rotation.z*(1f-blend) +
                            dataB.rotation.z*blend
                )

                // The mixed parts are rebuilt through Transform2D, and the matrix from toMatrix is
                // the returned Value.
                val transform = Transform2D(
                    translation, scaling, rotation
                )
                Value(transform.toMatrix())
            }
            return result
        }

        // Reached for any pair other than two Numbers, two Mat3 values or two Mat4 values, such as
        // a Number with a Mat3.
        throw EvaluationException(
            "mix a and b arguments to be of type Number " +
                    "or Mat3."
        )
    }
}
