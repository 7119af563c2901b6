/*
 * Node that passes the incoming draw scope to its replaceable onDraw callback and does nothing
 * else.
 */
package drawcache;

import j1.j_2;
import p0.k_2;

public final class DrawNode extends k_2 implements j_2 {
	public ma.k_2 onDraw;

    public DrawNode(final ma.k_2 evaluator) {
        super();
        this.onDraw = evaluator;
    }

    @Override
    public void l(final w0.e_2 scope) {
        this.onDraw.G((Object)scope);
    }
}
