/*
 * Default OverlayResolver for manipulators. Each of the three lookups returns null, meaning
 * nothing is under the touch, and attach does nothing, so a subclass overrides only what it
 * handles.
 */
package app.crop.manipulator;

import app.effects2.EditorViewModel;

import linalg.Mat3;
import linalg.Vector2;

import overlay.OverlayResolver;

import plot.geometry.Bounds2D;

public abstract class ManipulatorAdapter implements OverlayResolver {
    @Override
    public OverlayResolver findHandle(Vector2 vector2, Mat3 mat3, Bounds2D bounds2D) {
        return null;
    }

    @Override
    public OverlayResolver findTarget(Vector2 vector2, Mat3 mat3, Bounds2D bounds2D) {
        return null;
    }

    @Override
    public OverlayResolver findTargetBetween(Vector2 vector2, Mat3 mat3, Mat3 mat32, Bounds2D bounds2D) {
        return null;
    }

    /**
     * Subclasses override this to register and draw their overlay.
     */
    public void attach(EditorViewModel vModel) {
    }
}
