package app.video2

import app.cache2.Dimension

/**
 * What a video's metadata tells: its frame size, its length in milliseconds, its number of frames
 * and its frame rate (0 when the video gives none).
 */
class VideoInfo(
    @JvmField val resolution: Dimension,
    @JvmField val durationMs: Long,
    @JvmField val frameCount: Long,
    @JvmField val frameRate: Double,
)
