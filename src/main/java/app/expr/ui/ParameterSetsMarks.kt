@file:JvmName("ParameterSets")
@file:JvmMultifileClass

package app.expr.ui

import app.selector.AspectRatioLabelsDrawer
import app.selector.RangeSpec
import kotlin.ranges.ClosedFloatingPointRange

/** The number selector's range spec for aspect ratios (its config's rangeSpecFactory). */
fun aspectRatioMarkFactory(range: ClosedRange<*>, center: Double, span: Double, inverseTransform: Function1<*, *>,
                           transform: Function1<*, *>, size: Float, labelSize: Float): RangeSpec =
    AspectRatioLabelsDrawer(range as ClosedFloatingPointRange<*>, center, span, inverseTransform as functions.Evaluator,
        transform as functions.Evaluator, size, labelSize)
