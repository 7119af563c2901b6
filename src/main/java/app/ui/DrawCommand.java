/*
 * Single-method callback that paints into a supplied DrawScope.
 */
package app.ui;

import app.drawing.DrawScope;

public interface DrawCommand {
    void draw(DrawScope drawScope);
}
