package app.effects2;

import linalg.Mat3;
import linalg.Vector2;

/**
 * A touch client of the editor's canvas, known by its id: it is attached at the touched point,
 * follows each transform of the gesture and is detached when the gesture ends.
 */
public abstract class NamedEffect {
    public final String id;

    public NamedEffect(String id) {
        this.id = id;
    }

    /** Removable unless a tool says otherwise; a tool that is not stays until it is replaced. */
    public boolean isRemovable() {
        return true;
    }

    public void attach(Vector2 position) {
    }

    public abstract void execute(Mat3 transform);

    public void detach() {
    }
}
