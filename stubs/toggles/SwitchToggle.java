package toggles;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in (stubs/) for the semantics block of a faded item under a made-up name (kind 0, its one use); the
 * stand-in keeps no semantics tree.
 */
public final class SwitchToggle extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
    public final SwitchState key;
    public final int kind;

    public SwitchToggle(SwitchState key, int kind) {
        super(1);
        this.key = key;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object semanticsScope) {
        return kotlin.Unit.INSTANCE;
    }
}
