/*
 * Debug text for FadeManipulator attach and detach. attach passes 1, logged as "enable", and
 * detach passes 0, logged as "disable"; any nonzero mode reads as enable. Every branch of get
 * returns describe.
 */
package app.crop.manipulator;

import app.ui2.AbstractLogMessage;

import functions.ActionCallback;

public final class ManipulatorToggleEvent extends AbstractLogMessage implements ActionCallback {
    public final FadeManipulator target;
    public final int mode;

    public ManipulatorToggleEvent(FadeManipulator target, int toggle) {
        super(0);
        this.mode = toggle;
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
        FadeManipulator fadeManipulator = this.target;
        switch (i) {
            case 0:
                return "disable " + fadeManipulator;
            default:
                return "enable " + fadeManipulator;
        }
    }
}
