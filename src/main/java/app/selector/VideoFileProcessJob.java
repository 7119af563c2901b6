/*
 * Runs VideoFileProcessJobKt.VideoFileProcessJob for an activity, a Uri and a listener as a
 * two-argument suspend block. invoke makes a fresh copy bound to the given continuation through h
 * and starts it with Unit. l makes the call once with itself as the continuation, and the label
 * field tells the first entry from a resumption.
 */
package app.selector;

import android.net.Uri;
import com.bravotec.cymevia.MainActivity;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

/**
 * VideoFileProcessJob.kt's job as the coroutine block that its Java caller builds and launches.
 */
public final class VideoFileProcessJob extends ha.h_2 implements ma.SuspendFunction2 {
    public final MainActivity activity;
    public final Uri uri;
    public final Function1 listener;
    private int label;

    public VideoFileProcessJob(MainActivity activity, Uri uri, Function1 listener, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.uri = uri;
        this.listener = listener;
    }

    @Override
    public Continuation h(Object value, Continuation completion) {
        VideoFileProcessJob block = new VideoFileProcessJob(this.activity, this.uri, this.listener, completion);
        return block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((VideoFileProcessJob) h(scope, (Continuation) completion)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object l(Object result) {
        if (this.label == 0) {
            this.label = 1;
            // Either the job's end, or COROUTINE_SUSPENDED: then the result comes back here.
            return VideoFileProcessJobKt.VideoFileProcessJob(this.activity, this.uri, this.listener, this);
        }
        // On resumption a failed result is rethrown here; any other result is the job's own
        // result.
        kotlin.ResultKt.throwOnFailure(result);
        return result;
    }
}
