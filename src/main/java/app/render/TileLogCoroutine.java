/*
 * A coroutine block that only logs progress under the "Tiles" tag: l passes the captured index,
 * column, duration and counter holder to a kind 1 TileProgressLog, the "At tile … still adding
 * tiles" line. C and h both rebuild the block from the same captured values.
 */
package app.render;

import app.cache2.AppLogger;

public final class TileLogCoroutine extends ha.h_2 implements ma.n_2 {
    public final int $tileIndex;
    public final int $col;
    /**
     * TileProgressLog multiplies duration by 1e-6 and labels it ms, so 3000000 prints as 3.0ms.
     */
    public final long $duration;
    /**
     * tileCount is a holder read when the message is described, so it shows the count at that
     * moment.
     */
    public final na.t_2 $tileCount;

    public TileLogCoroutine(int tileIndex, int col, long duration, na.t_2 tileCount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$tileIndex = tileIndex;
        this.$col = col;
        this.$duration = duration;
        this.$tileCount = tileCount;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        TileLogCoroutine tileLogCoroutine = new TileLogCoroutine(this.$tileIndex, this.$col, this.$duration, this.$tileCount, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        tileLogCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TileLogCoroutine(this.$tileIndex, this.$col, this.$duration, this.$tileCount, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        AppLogger.INSTANCE.debugLazy("Tiles", new TileProgressLog(this.$tileIndex, this.$col, this.$duration, this.$tileCount, 1));
        return kotlin.Unit.INSTANCE;
    }
}
