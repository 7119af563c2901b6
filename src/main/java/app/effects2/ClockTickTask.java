/*
 * Timer task that, on each run, writes the current wall-clock time in milliseconds into the view
 * model's startTime state.
 */
package app.effects2;

import java.util.TimerTask;

public final class ClockTickTask extends TimerTask {
    public final EditorViewModel viewModel;

    public ClockTickTask(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        timing.Clock.INSTANCE.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        this.viewModel.startTime.setValue(Long.valueOf(currentTimeMillis));
    }
}
