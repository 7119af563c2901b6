package r0;

/**
 * Stand-in (stubs/) for Compose's CacheDrawModifierNode (drawWithCache) under its obfuscated name: x its
 * cache scope, y the build block run with that scope.
 */
public class d_2 extends ui.ModifierElement implements p0.j_2 {
    public final b_2 x;
    public final kotlin.jvm.functions.Function1<Object, Object> y;

    public d_2(b_2 cacheDrawScope, kotlin.jvm.functions.Function1<Object, Object> onBuildDrawCache) {
        super("drawWithCache", onBuildDrawCache);
        this.x = cacheDrawScope;
        this.y = onBuildDrawCache;
    }
}
