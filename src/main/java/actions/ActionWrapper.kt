package actions

/** Calls the wrapped action; [kind] tells the call sites apart (8 a banner's primary action, 9 its secondary one). */
class ActionWrapper(private val action: () -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = action()
}
