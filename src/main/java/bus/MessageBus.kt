package bus

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext

/**
 * Queues posted messages until a listener delivers them. Messages posted while no listener runs
 * stay in [pending] and are handed on, in order, when delivery starts.
 */
class MessageBus {
    var scope: CoroutineScope? = null
    var listener: ((AppMessage) -> Unit)? = null
    var job: Job? = null
    val pending = ArrayList<AppMessage>()
    private val posted = Channel<Unit>(Channel.CONFLATED)

    /** Gives the bus its main-thread scope; a second start keeps the first scope. */
    fun start() {
        if (scope == null) scope = CoroutineScope(Dispatchers.Main)
    }

    fun post(message: AppMessage) {
        synchronized(pending) { pending.add(message) }
        posted.trySend(Unit)
    }

    /** Hands queued and later messages to [listener] until the calling job is cancelled. */
    suspend fun deliver(listener: (AppMessage) -> Unit) {
        this.listener = listener
        job = currentCoroutineContext()[Job]
        while (true) {
            while (true) {
                // Each resume starts a delivery and only a stop ends one: with no listener (stopped), the message waits.
                val next = synchronized(pending) { if (pending.isEmpty() || this.listener == null) null else pending.removeAt(0) } ?: break
                this.listener?.invoke(next)
            }
            posted.receive()
        }
    }
}
