/*
 * Ties a suspend task to remember lifecycle events. The constructor builds a scope from the given
 * parent context, and onRemembered launches the task in that scope and keeps the returned Job.
 * onForgotten and onAbandoned cancel that Job and clear the field. The job field is the only
 * mutable state, so each instance tracks at most one launched task.
 */
package compose.runtime.internal;

import java.util.concurrent.CancellationException;

import app.colorpicker.CoroutineScopes;
import kotlinx.coroutines.Job;
import kotlin.coroutines.CoroutineContext;
import filters.ColorFilters;
import functions.SuspendFunction2;
import intrinsics.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class EffectTaskObserver implements RememberObserver {
    public Job job;
    public final CoroutineScope scope;
    public final SuspendFunction2 task;

    public EffectTaskObserver(CoroutineContext coroutineContext, SuspendFunction2 suspendFunction2) {
        Intrinsics.checkNotNullParameter(coroutineContext, "parentCoroutineContext");
        Intrinsics.checkNotNullParameter(suspendFunction2, "task");
        this.task = suspendFunction2;
        this.scope = CoroutineScopes.createScope(coroutineContext);
    }

    @Override // compose.runtime.internal.RememberObserver
    public final void onAbandoned() {
        Job deferred = this.job;
        if (deferred != null) {
            deferred.cancel((CancellationException) null);
        }
        // Clearing the field makes a second forget or abandon, or one with no prior remember, a
        // no-op.
        this.job = null;
    }

    @Override // compose.runtime.internal.RememberObserver
    public final void onForgotten() {
        Job deferred = this.job;
        if (deferred != null) {
            deferred.cancel((CancellationException) null);
        }
        this.job = null;
    }

    @Override // compose.runtime.internal.RememberObserver
    public final void onRemembered() {
        // A job left from an earlier remember is cancelled with an explanatory cause before the
        // new launch overwrites the field, so only the newest job is kept.
        Job deferred = this.job;
        if (deferred != null) {
            CancellationException cancellationException = new CancellationException("Old job was still running!");
            cancellationException.initCause(null);
            deferred.cancel(cancellationException);
        }
        this.job = ColorFilters.launch(this.scope, null, 0, this.task, 3);
    }
}
