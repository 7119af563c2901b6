package expr

import ranges.Range

/**
 * A parameter declared by name, the way the Kotlin effects write them: format is the label that
 * chooses how values are shown ("integers"), range the standard range and unit the description,
 * the same slots that the Java effects fill through FilterConfig's defaulting constructor.
 */
fun Parameter(
    name: String,
    type: DataType,
    format: String? = null,
    range: ClosedFloatingPointRange<Double>? = null,
    unit: String? = null,
): FilterConfig = FilterConfig(
    name, type, null, null, null, null, null, null, format, null,
    range?.let { Range(it.start, it.endInclusive) }, null, null, null, unit, null,
    null, null, null, null, null, 1073724156
)
