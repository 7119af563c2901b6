package app.effects2;

import n9.Circle;

import java.util.TimerTask;

public final class ClockTickTask extends TimerTask {
    public final EditorViewModel viewModel;

    public ClockTickTask(EditorViewModel editorViewModel) {
        this.viewModel = editorViewModel;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public final void run() {
        Circle.fileResolver.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        this.viewModel.startTime.setValue(Long.valueOf(currentTimeMillis));
    }
}
