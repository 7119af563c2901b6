package app.preferences2

/** When the running session started and how long it has lasted, in milliseconds. */
class SessionTime(var startTime: Long) {
    var duration = 0L
}
