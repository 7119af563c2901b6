package expr

/**
 * The one shared signal that a computation was cancelled; renderers rethrow it so that the
 * evaluation stops without an error message.
 */
object CancelledException : Exception("cancel") {
    @JvmField val instance: CancelledException = this
}
