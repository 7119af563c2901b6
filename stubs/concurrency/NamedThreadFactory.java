package concurrency;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Stands in for the thread factory of kotlinx.coroutines' one-thread pool context under a made-up name: daemon threads with the given name. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final AtomicInteger threadNumber;

    public NamedThreadFactory(String name, AtomicInteger threadNumber) {
        this.name = name;
        this.threadNumber = threadNumber;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, threadNumber.getAndIncrement() == 0 ? name : name + "-" + threadNumber.get());
        thread.setDaemon(true);
        return thread;
    }
}
