package concurrency;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Stands in for the crash reporter's named thread factory (a crash reporting library, not rebuilt): daemon threads named "name-N", counted from the given counter. */
public final class ThreadFactoryImpl implements ThreadFactory {
    private final String name;
    private final AtomicLong count;

    public ThreadFactoryImpl(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = Executors.defaultThreadFactory().newThread(runnable);
        thread.setName(String.format(Locale.US, "%s-%d", name, count.getAndIncrement()));
        thread.setDaemon(true);
        return thread;
    }
}
