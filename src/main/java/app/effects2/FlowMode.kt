package app.effects2

/** The session's evaluation mode; sessions start in Normal. */
enum class FlowMode { Normal }
