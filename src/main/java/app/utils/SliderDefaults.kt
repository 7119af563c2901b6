package app.utils

import app.effects2.SliderParameter
import expr.NumericValue

/** The value a slider falls back to: the declared default of the parameter that it edits. */
fun SliderParameter.defaultValue(): Any? = (node as? NumericValue)?.param?.value
