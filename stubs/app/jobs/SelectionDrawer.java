package app.jobs;

import app.textinput.OffsetMapping;
import app.textinput.TextFieldValue;
import graphics.PaintBrush;

/**
 * Stand-in (stubs/) for the drawWithContent block of Compose foundation's text cursor under a made-up name (kind
 * 0, its one use): it keeps the cursor's alpha, offset mapping, value, field state and brush. The stand-in
 * runtime runs no draw blocks, so nothing is drawn.
 */
public final class SelectionDrawer extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final m.d_2 alpha;
    public final OffsetMapping offsetMapping;
    public final TextFieldValue value;
    public final TextFieldState state;
    public final PaintBrush brush;
    public final int kind;

    public SelectionDrawer(m.d_2 alpha, OffsetMapping offsetMapping, TextFieldValue value, TextFieldState state,
            PaintBrush brush, int kind) {
        super(1);
        this.alpha = alpha;
        this.offsetMapping = offsetMapping;
        this.value = value;
        this.state = state;
        this.brush = brush;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object drawScope) {
        return kotlin.Unit.INSTANCE;
    }
}
