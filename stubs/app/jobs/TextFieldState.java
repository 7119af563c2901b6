package app.jobs;

import app.graphics.Paint;

/** Stand-in (stubs/) for Compose's text-field state under a made-up name: its current layout, the paint of the selection and whether it has focus. */
public final class TextFieldState {
    public final Paint selectionPaint = new Paint();
    private TextLayoutHolder layoutResult;
    public boolean focused;

    public TextLayoutHolder getLayoutResult() {
        return layoutResult;
    }

    public void setLayoutResult(TextLayoutHolder layoutResult) {
        this.layoutResult = layoutResult;
    }

    public boolean hasFocus() {
        return focused;
    }
}
