/*
 * Puts each compute task on one of five channels, each holding up to 100 tasks, by priority. It
 * counts every task sent to each channel and logs all the counts after each send.
 */
package app.delay

import expr.ComputeTask
import app.cache2.AppLogger
import kotlinx.coroutines.channels.Channel

class PriorityChannels {
    @JvmField val channelCount: Int = 5
    @JvmField val channels: List<Channel<ComputeTask>> = (0 until channelCount).map { Channel<ComputeTask>(100) }
    @JvmField val usageCounts: IntArray = IntArray(channelCount)

    suspend fun sendWithPriority(priority: Int, task: ComputeTask) {
        // Out-of-range priorities are clamped, so 9 goes to channel 4 and -2 to channel 0; send
        // suspends while that channel's buffer is full.
        val channelIndex = priority.coerceIn(0 until channelCount)
        channels[channelIndex].send(task)
        usageCounts[channelIndex]++
        AppLogger.debug("ChannelWithPriority") { "Channel usage: ${usageCounts.contentToString()}" }
    }
}
