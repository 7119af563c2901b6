package bus

/** An alert the editor shows for a message: its text and, optionally, an action the user can take. */
class Alert @JvmOverloads constructor(
    val message: String,
    val actionLabel: String? = null,
    val onAction: () -> Any? = {},
    val critical: Boolean = false
) {
    /** The form with a defaults mask: bit 2 no action label, 4 no action, 8 not critical. */
    constructor(message: String, actionLabel: String?, onAction: (() -> Any?)?, critical: Boolean, mask: Int) :
        this(
            message,
            if (mask and 2 != 0) null else actionLabel,
            if (mask and 4 != 0 || onAction == null) ({}) else onAction,
            if (mask and 8 != 0) false else critical
        )
}
