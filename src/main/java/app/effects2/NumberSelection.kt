package app.effects2

/** What a number selector reports to: onValueChange receives the selected value as a ratio of the scale. */
class NumberSelection(@JvmField val onValueChange: (Double) -> Unit)
