package gd;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Stand-in (stubs/) for kotlinx.coroutines' SafeCollector under its obfuscated name (the library keeps
 * it internal): the collector that a flow body emits to, with the context it is collected in (B).
 */
public class z {
    public final FlowCollector<Object> collector;
    public final CoroutineContext B;

    public z(FlowCollector<Object> collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.B = collectContext;
    }

    /** Whether the job is a scope coroutine (coroutineScope, withContext, ...), which the collector looks through to its parent. */
    public static boolean isScopeCoroutine(kotlinx.coroutines.Job job) {
        return job instanceof kotlinx.coroutines.internal.ScopeCoroutine;
    }
}
