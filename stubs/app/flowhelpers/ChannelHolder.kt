// Stand-in (stubs/) for the cell that holds a kotlinx channel while its producer fails (a Ref.ObjectRef of a Channel
// under a made-up name); tryReceive is Channel.tryReceive().getOrNull(), whose JVM names Java cannot call.
package app.flowhelpers

import kotlinx.coroutines.channels.ReceiveChannel

class ChannelHolder {
    @JvmField
    var channel: Any? = null

    companion object {
        /** The next buffered element, or null when none is waiting or the channel is closed. */
        @JvmStatic
        fun tryReceive(channel: ReceiveChannel<*>): Any? = channel.tryReceive().getOrNull()
    }
}
