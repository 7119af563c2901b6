/*
 * A coroutine block, one per tile, that reports overall progress to the EvalContext and, in debug
 * mode, logs it. If reportProgress throws NoValueException, the block sets the cancel flag instead
 * of failing, and whoever holds the same flag holder sees the cancel.
 */
package app.render;

import app.cache2.AppLogger;
import expr.EvalContext;
import expr.NoValueException;

public final class TileRenderCoroutine extends ha.h_2 implements ma.n_2 {
    public final EvalContext $ctx;
    public final int $col;
    public final int $row;
    public final int $tilesPerRow;
    public final int $tileBatchCount;
    public final boolean $debug;
    public final na.q_2 $isCancelled;
    public final long $startTime;
    public final na.t_2 $tileCount;

    public TileRenderCoroutine(EvalContext ctx, int column, int row, int tilesPerRow, int tileBatchCount, boolean debug, na.q_2 isCancelled, long startTime, na.t_2 tileCount, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$ctx = ctx;
        this.$col = column;
        this.$row = row;
        this.$tilesPerRow = tilesPerRow;
        this.$tileBatchCount = tileBatchCount;
        this.$debug = debug;
        this.$isCancelled = isCancelled;
        this.$startTime = startTime;
        this.$tileCount = tileCount;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        TileRenderCoroutine tileRenderCoroutine = new TileRenderCoroutine(this.$ctx, this.$col, this.$row, this.$tilesPerRow, this.$tileBatchCount, this.$debug, this.$isCancelled, this.$startTime, this.$tileCount, continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        tileRenderCoroutine.l(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TileRenderCoroutine(this.$ctx, this.$col, this.$row, this.$tilesPerRow, this.$tileBatchCount, this.$debug, this.$isCancelled, this.$startTime, this.$tileCount, continuation);
    }

    @Override
    public final Object l(Object obj) {
        n6.b_2.L0(obj);
        try {
            // Lets the catch below name the exception that the Kotlin call may throw.
            if (false) {
                throw (NoValueException) null;
            }
            EvalContext evalContext = this.$ctx;
            int tilesPerRow = this.$tilesPerRow;
            // Progress is the tiles done, counting this one, over the total. With 4 tiles per row
            // and a tileBatchCount of 3, row 1 col 2 gives (4+2+1)/12 ≈ 0.583, and row 2 col 3
            // gives 1.0. The division is in double, so a zero total yields infinity or NaN instead
            // of an exception.
            evalContext.reportProgress(((this.$row * tilesPerRow) + this.$col + 1.0d) / ((double) (this.$tileBatchCount * tilesPerRow)));
            // Only in debug mode is a kind 0 TileProgressLog built, from row, col, startTime and
            // the counter holder.
            if (this.$debug) {
                long startTime = this.$startTime;
                na.t_2 tileCount = this.$tileCount;
                int col = this.$col;
                int row = this.$row;
                AppLogger.INSTANCE.debugLazy("Tiles", new TileProgressLog(row, col, startTime, tileCount, 0));
            }
        } catch (NoValueException e) {
            // The cancel is recorded in the flag, and the block still finishes normally with Unit.
            this.$isCancelled.x = true;
        }
        return kotlin.Unit.INSTANCE;
    }
}
