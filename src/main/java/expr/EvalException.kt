package expr

/**
 * The one shared signal that an evaluation could not give a value (an input is still loading, not
 * ready or failed, status 2). It carries no message: callers catch it and fall back. The other
 * names are the ones the callers read it under.
 */
object EvalException : RuntimeException() {
    @JvmField val instance: EvalException = this
    @JvmField val ERROR: EvalException = this
    @JvmField val NOT_READY: EvalException = this
    @JvmField val LOADING: EvalException = this
    @JvmField val noBitmap: EvalException = this
}
