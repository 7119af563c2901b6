/*
 * Runs a runnable on a named thread that first sets its own Android thread priority to the value
 * given at construction.
 */
package app.thread;

public final class PriorityThread extends Thread {
    public final int priority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.priority = priority;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // With no thread id, setThreadPriority changes the calling thread, so the call must stay
        // in run(), where the caller is this thread.
        android.os.Process.setThreadPriority(this.priority);
        super.run();
    }
}
