package app.cache2

/** A copy with the named fields changed, as the Kotlin callers write it (the static copy takes a mask). */
fun TransitionValue.copy(
    previous: Any? = this.previous,
    current: Any? = this.current,
    target: Any? = this.target,
    nextTarget: Any? = this.nextTarget,
    startTime: Long = this.startTime,
    endTime: Long = this.endTime,
    scheduledTime: Long = this.scheduledTime,
): TransitionValue = TransitionValue(previous, current, target, nextTarget, startTime, endTime, scheduledTime)
