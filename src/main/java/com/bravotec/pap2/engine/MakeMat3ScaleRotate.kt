/*
 * Expression-language function that builds a 3×3 matrix from a uniform scale and an angle, with
 * defaults of 1 and 0. eval multiplies the uniform-scale matrix by the rotation matrix. If reading
 * either number raises EvalException, it checks the arguments' value types to decide between a
 * type error and an unspecified result.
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
import app.imagefx.ui.listOfNonNull
import app.imagefx.ui.rotationMatrix
import app.imagefx.ui.uniformScaleMatrix

@Keep
object MakeMat3ScaleRotate : AbstractFunction(
    listOfNonNull(
        FilterConfig("scale", NumberType(), 1.0),
        FilterConfig("angle", NumberType(), 0.0)
    ), null, null, 4) {
    @Throws(EvaluationException::class)
    override fun eval(env: Environment2, evalContext: EvalContext): Value {
        try {
            val angle = env.getNumber("angle")
            val scale = env.getNumber("scale")
            return Value(uniformScaleMatrix(scale) * rotationMatrix(angle), null, 0, null, 14)
        } catch (ex: EvalException) {
            // We have issues, check if the inputs are of type number
            // if not then we throw a type error. If yes, then we return undefined.
            val y = env.getVariable("angle")
            val x = env.getVariable("scale")
            // If either argument is not a number, a type error is raised. If both are numbers but
            // reading still failed, an unspecified value is returned instead of an error.
            return if (x.valueType !is NumberType || y.valueType !is NumberType) {
                throw EvaluationException("function expects 2 Number arguments.")
            } else {
                Value(UnspecifiedType.instance)
            }
        }
    }
}
