/*
 * A shared resolver that finds no target and whose attach does nothing.
 */
package app.crop.manipulator;

public final class IdleManipulator extends ManipulatorAdapter {
    public static final IdleManipulator INSTANCE = new IdleManipulator();
}
