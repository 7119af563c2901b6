package n;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Stand-in (stubs/) for a shrunk Compose lambda class under its obfuscated name, as
 * app.compose.ComposeLambda (case 4) builds it: kind 7 is the notification that a
 * SnapshotStateObserver (n0.y_2) sends once changes are applied; it handles every pending change
 * set until none is left.
 */
public final class n0_2 extends Lambda<Object> implements Function0<Object> {
    private final int kind;
    private final Object captured;

    public n0_2(int kind, Object captured) {
        super(0);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke() {
        if (kind == 7) {
            n0.y_2 observer = (n0.y_2) captured;
            while (n0.y_2.a(observer)) {
                // drained
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
