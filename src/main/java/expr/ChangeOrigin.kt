package expr

/** Where a node change comes from: a holder that replaces its whole node gives DEFAULT. */
enum class ChangeOrigin {
    DEFAULT
}
