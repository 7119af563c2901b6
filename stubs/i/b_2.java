package i;

import androidx.arch.core.executor.ArchTaskExecutor;

/** Stands in for androidx's ArchTaskExecutor under its shrunk name: hands on to the real one. */
public final class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public static b_2 d0() {
        return INSTANCE;
    }

    public void e0(Runnable runnable) {
        ArchTaskExecutor.getInstance().postToMainThread(runnable);
    }
}
