package app.effects2;

import app.imagefx.ui.UiUtilsKt;

public final class EmptyObject extends UiUtilsKt {
    /**
     * Single shared instance with no state of its own.
     */
    public static final EmptyObject INSTANCE = new EmptyObject();
}
