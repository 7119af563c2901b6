package shutdown;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/** Stands in for the crash reporter's shutdown-hook task (a crash reporting library, not rebuilt): shuts the executor down and waits up to two units for it, then stops it at once. */
public final class ShutdownTask implements Runnable {
    private final String name;
    private final ExecutorService executor;
    private final TimeUnit unit;

    public ShutdownTask(String name, ExecutorService executor, TimeUnit unit) {
        this.name = name;
        this.executor = executor;
        this.unit = unit;
    }

    @Override
    public void run() {
        executor.shutdown();
        try {
            if (!executor.awaitTermination(2L, unit)) {
                executor.shutdownNow();
            }
        } catch (InterruptedException e) {
            executor.shutdownNow();
            Thread.currentThread().interrupt();
        }
    }
}
