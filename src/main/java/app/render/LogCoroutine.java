/*
 * Runs a supplied work function once inside a coroutine, storing its return value in a shared
 * holder and setting a shared success flag, and logs the launch and any error under the worker's
 * tag. h copies the captured state onto a new continuation, and C runs that copy with Unit.
 */
package app.render;

import app.cache2.AppLogger;
import app.crop.manipulator.LogEvent;
import app.crop.manipulator.MessageTask;

public final class LogCoroutine extends ha.h_2 implements ma.n_2 {
    public final na.q_2 $success;
    public final na.v_2 $wh;
    public final ma.a_2 $work;
    public final FrameBufferWorker worker;

    public LogCoroutine(FrameBufferWorker frameBufferWorker, na.v_2 resultHolder, ma.a_2 work, na.q_2 successFlag, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.worker = frameBufferWorker;
        this.$wh = resultHolder;
        this.$work = work;
        this.$success = successFlag;
    }

    @Override
    public final kotlin.coroutines.Continuation h(Object obj, kotlin.coroutines.Continuation continuation) {
        return new LogCoroutine(this.worker, this.$wh, this.$work, this.$success, continuation);
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        return ((LogCoroutine) h((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object obj) {
        FrameBufferWorker frameBufferWorker = this.worker;
        n6.b_2.L0(obj);
        try {
            AppLogger.INSTANCE.debugLazy(frameBufferWorker.getTAG(), LogEvent.BLOCKING_LAUNCH);
            // The flag is set only after p returns, so when work throws, neither the holder nor
            // the flag is written and the flag keeps its prior value.
            this.$wh.x = this.$work.p();
            this.$success.x = true;
        } catch (Throwable th) {
            AppLogger.INSTANCE.errorLazy(frameBufferWorker.getTAG(), new MessageTask(4, th));
        }
        return kotlin.Unit.INSTANCE;
    }
}
