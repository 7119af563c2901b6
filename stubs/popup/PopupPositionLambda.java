package popup;

import kotlin.jvm.functions.Function1;

/** Stand-in (stubs/) for Popup's onGloballyPositioned block under a made-up name: kind 1 hands the coordinates to its PopupLayout. */
public final class PopupPositionLambda extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
    private final PopupLayout layout;
    private final int kind;

    public PopupPositionLambda(PopupLayout layout, int kind) {
        super(1);
        this.layout = layout;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object coordinates) {
        if (kind == 1) {
            layout.updateParentLayoutCoordinates(coordinates);
        }
        return kotlin.Unit.INSTANCE;
    }
}
