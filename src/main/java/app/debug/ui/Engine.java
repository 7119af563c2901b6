package app.debug.ui;

/**
 * A mark of a scrolled row (ProOptionsContent variant 1): where it sits along the row (dp), and how it draws
 * itself with an emphasis from 0 (plain) to 1 (the mark that pulses).
 */
public abstract class Engine {
    public final float position;

    protected Engine(float position) {
        this.position = position;
    }

    public abstract void render(float emphasis, e0.i_2 composer);
}
