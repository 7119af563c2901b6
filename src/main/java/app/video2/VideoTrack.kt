package app.video2

/** A video track as the frame cache's log reads it: the time between two of its frames, in microseconds. */
class VideoTrack(@JvmField val frameDurationUs: Long)
