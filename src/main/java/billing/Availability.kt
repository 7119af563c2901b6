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
    Test
}
