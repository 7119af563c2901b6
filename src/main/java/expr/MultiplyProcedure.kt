/*
 * Implements the * operator on two arguments read from the environment as a and b. When neither
 * operand is an error, it computes the product. A number times a number multiplies them, and a
 * number scales a vector, rect, matrix or Color2 component by component. Two matrices of the same
 * size are multiplied as matrices, and any other pairing throws EvaluationException. When an
 * operand is an error, no payload is used; the result Value is built from the operand types alone,
 * following the same pairing rules.
 */
package expr

import com.bravotec.pap2.engine.coerceNumber
import com.bravotec.pap2.engine.combineEvalValues
import linalg.Vector2
import linalg.Vec3
import linalg.FloatRect
import linalg.Mat2
import linalg.Mat3
import linalg.Mat4
import linalg.transpose

/**
 * Declares the parameter names "a" and "b", which eval looks up by name.
 */
object MultiplyProcedure : BaseFunction("a", "b") {
    override fun eval(engine: Environment2, evalContext: EvalContext): Value {
        val vla = engine.getVariable("a")
        val vlb = engine.getVariable("b")

        val a = vla.payload
        val b = vlb.payload

        val tya = vla.valueType
        val tyb = vlb.valueType

        if (!vla.isError() && !vlb.isError()) {
            val aInt = tya is NumberType
            val bInt = tyb is NumberType
            if (aInt && bInt) {
                // The product is computed in double and passed to coerceNumber along with both
                // original operands; for example, 3 and 4 pass 12.0.
                val z = coerceNumber(a as Number, b as Number, b.toDouble() * a.toDouble())
                return Value(z)
            }
            else if (aInt || bInt) {
                // mixed
                val scale = ((if (aInt) a else b) as Number).toFloat()
                val component = (if (aInt) b else a)
                val ty = if (aInt) tyb else tya
                // Each kind is scaled component by component, Color2 including alpha; for example,
                // 2 times Vector2(1.5, -3) gives Vector2(3, -6). A payload of any other kind is
                // returned unscaled with its type.
                return when (component) {
                    is Vector2 -> Value(
                            Vector2(component.x * scale, component.y * scale),
                            ty
                    )
                    is Vec3 -> Value(
                            Vec3(component.x * scale, component.y * scale, component.z * scale),
                            ty
                    )
                    is FloatRect -> Value(
                            FloatRect(component.x * scale, component.y * scale, component.z * scale, component.w * scale),
                            ty
                    )
                    is Mat2 -> Value(
                            Mat2(
                                    Vector2(component.x.x * scale, component.x.y * scale),
                                    Vector2(component.y.x * scale, component.y.y * scale),
                            ),
                            ty
                    )
                    is Mat3 -> Value(
                            Mat3(
                                    Vec3(component.x.x * scale, component.x.y * scale, component.x.z * scale),
                                    Vec3(component.y.x * scale, component.y.y * scale, component.y.z * scale),
                                    Vec3(component.z.x * scale, component.z.y * scale, component.z.z * scale),
                            ),
                            ty
                    )
                    is Mat4 -> Value(
                            Mat4(
                                    FloatRect(component.x.x * scale, component.x.y * scale, component.x.z * scale, component.x.w * scale),
                                    FloatRect(component.y.x * scale, component.y.y * scale, component.y.z * scale, component.y.w * scale),
                                    FloatRect(component.z.x * scale, component.z.y * scale, component.z.z * scale, component.z.w * scale),
                                    FloatRect(component.w.x * scale, component.w.y * scale, component.w.z * scale, component.w.w * scale),
                            ),
                            ty
                    )
                    is Color2 -> Value(
                            Color2(component.red * scale, component.green * scale, component.blue * scale, component.alpha * scale),
                            ty
                    )
                    else -> Value(component, ty)
                }
            } else if (tya is Mat2Type && tyb is Mat2Type) {
                val a = a as Mat2
                val b = b as Mat2
                // matrix product: rows of a (columns of its transpose) dotted with columns of b
                val t = transpose(a)
                // Each output Vector2 is one column. Entry (r, c) is row r of a (t's column r)
                // dotted with column c of b, so the result equals a * b.
                return Value(
                        Mat2(
                                Vector2(t.x.y * b.x.y + t.x.x * b.x.x, b.x.y * t.y.y + b.x.x * t.y.x),
                                Vector2(t.x.y * b.y.y + t.x.x * b.y.x, t.y.y * b.y.y + t.y.x * b.y.x),
                        ),
                        Mat2Type.INSTANCE
                )
            } else if (tya is Mat3Type && tyb is Mat3Type) {
                val a = a as Mat3
                val b = b as Mat3
                // Mat3 and Mat4 use their own times operator instead of the written-out expansion
                // used for Mat2.
                return Value(
                        a * b,
                        Mat3Type
                )
            } else if (tya is Mat4Type && tyb is Mat4Type) {
                val a = a as Mat4
                val b = b as Mat4
                return Value(
                        a * b,
                        Mat4Type
                )
            } else {
                // Reached for non-numeric pairs of differing or unsupported types, such as Mat2 *
                // Mat3 or two vectors.
                throw EvaluationException("* function not supported for types $tya * $tyb.")
            }
        }
        // Here at least one operand is an error, so the result carries only a type. Two numbers
        // combine their types through combineEvalValues, and equal matrix types keep that type.
        if (tya is NumberType && tyb is NumberType) {
            return Value(
                    combineEvalValues(tya, tyb)
            )
        } else if (tya is Mat2Type && tyb is Mat2Type) {
            return Value(
                    Mat2Type.INSTANCE
            )
        } else if (tya is Mat3Type && tyb is Mat3Type) {
            return Value(
                    Mat3Type
            )
        } else if (tya is Mat4Type && tyb is Mat4Type) {
            return Value(
                    Mat4Type
            )
        } else {
            // a scalar
            return Value(
                    when {
                        // A number paired with any other type yields that other type, matching the
                        // scaling path; mismatched matrices or two non-numeric types throw.
                        tya is NumberType -> tyb
                        tyb is NumberType -> tya
                        else -> throw EvaluationException("* function not supported for types $tya * $tyb.")
                    }
            )
        }
    }
}
