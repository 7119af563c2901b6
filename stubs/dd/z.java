package dd;

import ui.AbstractModifier;
import ui.Modifier;
import ui.ModifierElement;

/**
 * Stand-in (stubs/) for the Compose members that the shrinker merged into this class under its
 * shrunk name, read from their callers: c0 rememberScrollState, R horizontalScroll, i0 verticalScroll,
 * t clickable, X lerp, H ContentAlpha.disabled, j Rect(offset, size), M a selection handle's x.
 */
public final class z {
    private z() {
    }

    /** rememberScrollState(): the remembered state of the scroll position, starting at 0. */
    public static compose.runtime.internal.Flag c0(e0.i_2 composer) {
        return (compose.runtime.internal.Flag) runtime.ComposeRuntime.remember(composer,
                () -> new compose.runtime.internal.Flag(0));
    }

    public static AbstractModifier R(Modifier modifier, Object scrollState) {
        return ModifierElement.on(modifier, "horizontalScroll", scrollState);
    }

    public static AbstractModifier i0(Modifier modifier, Object scrollState) {
        return ModifierElement.on(modifier, "verticalScroll", scrollState);
    }

    public static AbstractModifier t(Modifier modifier, Object onClick) {
        return ui.Modifiers.clickable(modifier, onClick);
    }

    public static float X(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** ContentAlpha.disabled: 0.38 on every background in the stand-in's dark theme. */
    public static float H(e0.i_2 composer, int changed) {
        return 0.38f;
    }

    /** Rect(offset, size): the rectangle at the offset with the size (both packed as t0.c_2 packs floats). */
    public static t0.d_2 j(long offset, long size) {
        float left = t0.c_2.d(offset);
        float top = t0.c_2.e(offset);
        return new t0.d_2(left, top, left + t0.c_2.d(size), top + t0.c_2.e(size));
    }

    /** AndroidView's requireViewFactoryHolder: the interop view holder that a real layout node keeps. */
    public static androidx.compose.ui.viewinterop.AndroidViewHolder q(androidx.compose.ui.node.LayoutNode node) {
        return node.getInteropViewFactoryHolder$ui_release();
    }

    /**
     * The x of a selection handle at offset (foundation's TextLayoutResult.getHorizontalPosition with
     * isStart and areHandlesCrossed), for left-to-right text: a start handle sits at the left of its
     * character, an end handle (or a crossed start) at the right of the character before it.
     */
    public static float M(o1.x_2 layout, int offset, boolean isStart, boolean areHandlesCrossed) {
        if (isStart && !areHandlesCrossed) {
            return layout.b(offset).left;
        }
        return layout.b(Math.max(offset - 1, 0)).right;
    }
}
