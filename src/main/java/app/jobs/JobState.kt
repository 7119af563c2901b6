package app.jobs

/** What follows a pointer's presses (awaitResult): told when one goes down and when it is up again. */
interface JobState {
    fun onDown()

    fun onUp()
}
