package billing

/**
 * The tier that an effect or feature requires, or that the user's licence grants. Callers branch
 * on the declaration order: Dev sees everything, Free the least, Plus more, and Pro, Alpha, Any
 * and Test as much as Pro.
 */
enum class Availability {
    Dev,
    Free,
    Plus,
    Pro,
    Alpha,
    Any,
    Test;

    /** The licence row's subtitle in the settings' About section: the effects that this tier opens. */
    fun description(): String = when (this) {
        Free -> "Free effects"
        Plus -> "Free and Plus effects"
        else -> "All effects"
    }
}
