package timing

/**
 * The wall clock the editor's timers read: callers name it, then read System.currentTimeMillis()
 * (the clock tick of EditorViewModel.startTime, the debounce deadlines).
 */
object Clock
