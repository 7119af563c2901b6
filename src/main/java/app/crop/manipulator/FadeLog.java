/*
 * Builds debug text around FadeManipulator's launch of a fade-out scheduler. Mode 0 names the
 * manipulator and is logged before the launch, while any other mode prints its pendingJob and is
 * logged after. Every branch of get returns describe.
 */
package app.crop.manipulator;

import app.ui2.AbstractLogMessage;

import functions.ActionCallback;

public final class FadeLog extends AbstractLogMessage implements ActionCallback {
    public final ManipulatorBase target;
    public final int mode;

    public FadeLog(ManipulatorBase target, int mode) {
        super(0);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }

    public final String describe() {
        int i = this.mode;
        ManipulatorBase manipulatorBase = this.target;
        switch (i) {
            case 0:
                return "scheduling fade out in " + manipulatorBase;
            default:
                // Reads pendingJob when the text is formatted, which may be null if no job has
                // been stored.
                return "done scheduling fade out " + manipulatorBase.pendingJob;
        }
    }
}
