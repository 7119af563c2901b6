package engine

/**
 * The resolution a cached value was computed at. The cache index writes it as
 * "(ResolutionDescription <value>)".
 */
class ResolutionDescription(@JvmField val value: Int) {
    override fun toString(): String = "(ResolutionDescription $value)"
}
