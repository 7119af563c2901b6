/*
 * Node that runs its replaceable onDraw callback with the incoming scope, then calls b() on that
 * same scope cast to g0_2.
 */
package drawcache;

import j1.g0_2;
import j1.j_2;
import p0.k_2;

public final class CacheDrawNode extends k_2 implements j_2 {
    public ma.k_2 onDraw;

    public CacheDrawNode(final ma.k_2 evaluator) {
        super();
        this.onDraw = evaluator;
    }

    @Override
    public void l(final w0.e_2 scope) {
        this.onDraw.G((Object)scope);
        ((g0_2)scope).b();
    }
}
