/*
 * Unlike the real dispatcher, this class does not implement Delay, so delays fall back to the
 * library's default timer.
 */
package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

/** Stands in for kotlinx.coroutines.ExecutorCoroutineDispatcherImpl under a made-up name: a real dispatcher handing on to ExecutorsKt.from(executor). */
public final class SingleThreadDispatcher extends ExecutorCoroutineDispatcher {
    private final ExecutorCoroutineDispatcher dispatcher;

    public SingleThreadDispatcher(ExecutorService executor) {
        dispatcher = kotlinx.coroutines.ExecutorsKt.from(executor);
    }

    @Override
    public Executor getExecutor() {
        return dispatcher.getExecutor();
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public void close() {
        dispatcher.close();
    }

    @Override
    public String toString() {
        return dispatcher.toString();
    }
}
