/*
 * Builds a log line about installing a manipulator for an effect, but only when get is called.
 */
package app.effects2;

public final class ManipulatorMessage extends support.FunctionBase implements functions.Thunk {
    public final int kind;
    public final Effect effect;
    public final app.crop.manipulator.ManipulatorAdapter manipulator;

    public ManipulatorMessage(final Effect effect, final app.crop.manipulator.ManipulatorAdapter manipulator, final int kind) {
        super(0);
        this.kind = kind;
        this.effect = effect;
        this.manipulator = manipulator;
    }

    public final String message() {
        final int kind = this.kind;
        final app.crop.manipulator.ManipulatorAdapter manipulator = this.manipulator;
        final Effect effect = this.effect;
        // kind 0 gives the "Installing" text, and any other kind gives "Installed". The effect
        // name and the manipulator's string form are appended either way.
        switch (kind) {
            case 0: {
                return "Installing manipulator for effect " + effect.getEffectName() + ": " + manipulator;
            }
            default: {
                return "Installed manipulator for effect " + effect.getEffectName() + ": " + manipulator;
            }
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return message();
            default:
                return message();
        }
    }
}
