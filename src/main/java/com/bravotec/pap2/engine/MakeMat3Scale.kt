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
import app.imagefx.ui.scaleMatrix2d

@Keep
object MakeMat3Scale : AbstractFunction(
    listOfNonNull(
        FilterConfig("sx", NumberType(), 1.0),
        FilterConfig("sy", NumberType(), 1.0)
    ), null, null, 4) {
    @Throws(EvaluationException::class)
    override fun eval(env: Environment2, evalContext: EvalContext): Value {
        // Both factors default to 1.0, which gives an identity scale.
        try {
            return Value(scaleMatrix2d(env.getNumber("sx"), env.getNumber("sy")), null, 0, null, 14)
        } catch (ex: EvalException) {
            // We have issues, check if the inputs are of type number
            // if not then we throw a type error. If yes, then we return undefined.
            val x = env.getVariable("sx")
            val y = env.getVariable("sy")
            return if (x.valueType !is NumberType || y.valueType !is NumberType) {
                throw EvaluationException("function expects 2 Number arguments.")
            } else {
                Value(UnspecifiedType.instance)
            }
        }
    }
}
