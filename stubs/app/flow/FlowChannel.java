package app.flow;

/**
 * Stand-in (stubs/) for Compose's MutableInteractionSource under a made-up name: the interactions
 * that a clickable sends into queue are emitted on queue.interactions, which collectors read.
 */
public class FlowChannel {
    public final Queue queue = new Queue();

    public static final class Queue {
        public final kotlinx.coroutines.flow.MutableSharedFlow<Object> interactions =
                kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 16, kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST);

        /** Emits the interaction without suspending (the oldest is dropped when 16 are waiting). */
        public boolean send(Object interaction) {
            return interactions.tryEmit(interaction);
        }
    }
}
