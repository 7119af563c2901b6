package popup;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in (stubs/) for Popup's content lambda under a made-up name: composes the current content, the
 * composable (composer, changed) that the state holds (kind 2).
 */
public final class PopupContentLambda extends kotlin.jvm.internal.Lambda<Object> implements Function2<Object, Object, Object> {
    private final compose.runtime.internal.ReadableState content;
    private final int kind;

    public PopupContentLambda(compose.runtime.internal.ReadableState content, int kind) {
        super(2);
        this.content = content;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object composer, Object changed) {
        ((Function2<Object, Object, Object>) content.getValue()).invoke(composer, 0);
        return kotlin.Unit.INSTANCE;
    }
}
