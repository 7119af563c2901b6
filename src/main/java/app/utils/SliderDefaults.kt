package app.utils

import app.effects2.SliderParameter
import expr.ConstantExpr
import expr.Conversion
import expr.DoubleType
import expr.NumericValue
import expr.TypeRegistry

/**
 * The value a slider falls back to: the declared default of the parameter that it edits, made a number by the
 * parameter's own conversion to Double where it is none (an unspecified aspect ratio: ExprOperation 12, 1.0).
 */
fun SliderParameter.defaultValue(): Any? = (node as? NumericValue)?.param?.let { param ->
    val toDouble = (param.attributes.values["conversions"] as Map<*, *>?)?.get(Conversion(TypeRegistry.typeOf(param.value), DoubleType.INSTANCE))
    ((toDouble as ((Any?) -> Any?)?)?.invoke(ConstantExpr(param.value)) as? ConstantExpr)?.value ?: param.value
}
