package app.render;

import app.cache2.AppLogger;
import java.util.Arrays;

/**
 * The helper thread that ProgramLoadTask starts, at the lowest priority, when a task waits while a
 * new program is linked: it notes in the log that the worker is building a program, with the
 * colour the task's picture shows meanwhile. Kind is the caller's tag for what is being built.
 */
public final class Program extends Thread {
    public final float[] placeholderColor;
    public final FrameBufferWorker worker;
    public final int kind;

    public Program(float[] placeholderColor, FrameBufferWorker worker, int kind) {
        this.placeholderColor = placeholderColor;
        this.worker = worker;
        this.kind = kind;
    }

    @Override
    public void run() {
        AppLogger.INSTANCE.debug(this.worker.getTAG(), "building program (kind " + this.kind + "), showing "
                + Arrays.toString(this.placeholderColor) + " meanwhile");
    }
}
