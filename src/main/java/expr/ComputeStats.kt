package expr

/** How long one evaluation took: its depth, resolution, time in milliseconds and expression signature. */
data class ComputeStats(val depth: Int, val resolution: Int, val elapsedMs: Double, val signature: String)
