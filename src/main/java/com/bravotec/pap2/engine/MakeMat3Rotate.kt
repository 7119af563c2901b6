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
import app.imagefx.ui.rotationMatrix
import app.imagefx.ui.singletonListOf

@Keep
object MakeMat3Rotate : AbstractFunction(
    singletonListOf(
        FilterConfig("angle", NumberType(), 0.0)
    ), null, null, 4) {
    @Throws(EvaluationException::class)
    override fun eval(env: Environment2, evalContext: EvalContext): Value {
        // Angle defaults to 0.0 when it is not supplied.
        try {
            val angle = env.getNumber("angle")
            return Value(rotationMatrix(angle), null, 0, null, 14)
        } catch (ex: EvalException) {
            // We have issues, check if the inputs are of type number
            // if not then we throw a type error. If yes, then we return undefined.
            val x = env.getVariable("angle")
            return if (x.valueType !is NumberType) {
                throw EvaluationException("function expects 1 Number argument.")
            } else {
                Value(UnspecifiedType.instance)
            }
        }
    }
}
