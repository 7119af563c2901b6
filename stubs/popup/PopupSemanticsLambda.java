package popup;

import kotlin.jvm.functions.Function1;

/** Stand-in (stubs/) for Popup's semantics block ({ popup() }) under a made-up name; the stand-in keeps no semantics tree. */
public final class PopupSemanticsLambda extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
    public static final PopupSemanticsLambda instance = new PopupSemanticsLambda();

    private PopupSemanticsLambda() {
        super(1);
    }

    @Override
    public Object invoke(Object semanticsScope) {
        return kotlin.Unit.INSTANCE;
    }
}
