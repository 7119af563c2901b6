package app.material;

import app.compose.ProviderHost;
import functions.ResolutionContentFn;

/**
 * Stand-in (stubs/) for the merged content lambda of a colour provider under a made-up name (kind 1):
 * run with the composer and the changed flags, it runs content in scope, handing it the scope's bits of
 * the stored flags (bits 3 to 5, moved down to 0 to 2).
 */
public final class ColorScope extends kotlin.jvm.internal.Lambda<Object> implements functions.SuspendFunction2 {
    private final ProviderHost scope;
    private final ResolutionContentFn content;
    private final int changedFlags;
    public final int kind;

    public ColorScope(ProviderHost scope, ResolutionContentFn content, int changedFlags, int kind) {
        super(2);
        this.scope = scope;
        this.content = content;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        content.invoke(scope, composer, Integer.valueOf(changedFlags >> 3 & 0xe));
        return kotlin.Unit.INSTANCE;
    }
}
