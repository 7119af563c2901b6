/*
 * Expression-language function that builds a rotation matrix from three angles about X, Y and Z,
 * each defaulting to 0, using eulerRotationMatrix. If reading any angle raises EvalException, eval
 * checks all three value types. A non-number argument raises EvaluationException; otherwise the
 * result is an unspecified value, so the function fails only on type errors.
 */
package com.bravotec.pap2.engine

import androidx.annotation.Keep

import expr.AbstractFunction
import expr.Environment2
import expr.EvalContext
import expr.EvaluationException
import expr.EvalException
import expr.FilterConfig
import expr.NumberType
import expr.UnspecifiedType
import expr.Value
import util.eulerRotationMatrix
import app.imagefx.ui.listOfNonNull

@Keep
object MakeMat4Rotate : AbstractFunction(
    listOfNonNull(
        FilterConfig("angleX", NumberType(), 0.0),
        FilterConfig("angleY", NumberType(), 0.0),
        FilterConfig("angleZ", NumberType(), 0.0)
    ), null, null, 4) {
    @Throws(EvaluationException::class)
    override fun eval(env: Environment2, evalContext: EvalContext): Value {
        try {
            val angleX = env.getNumber("angleX")
            val angleY = env.getNumber("angleY")
            val angleZ = env.getNumber("angleZ")
            // The angles are passed in X, Y, Z order, matching the parameter list.
            return Value(eulerRotationMatrix(angleX, angleY, angleZ), null, 0, null, 14)
        } catch (ex: EvalException) {
            // We have issues, check if the inputs are of type number
            // if not then we throw a type error. If yes, then we return undefined.
            val x = env.getVariable("angleX")
            val y = env.getVariable("angleY")
            val z = env.getVariable("angleZ")
            // One non-number angle among the three is enough to raise the type error.
            return if (x.valueType !is NumberType || y.valueType !is NumberType || z.valueType !is NumberType) {
                throw EvaluationException("function expects 1 Number argument.")
            } else {
                Value(UnspecifiedType.instance)
            }
        }
    }
}
