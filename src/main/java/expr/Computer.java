/*
 * Accepts expression nodes for evaluation and runs each one asynchronously. The constructor stores
 * its collaborators, creates a coroutine scope on the default dispatcher, a 60-entry stats buffer,
 * a scheduler and a list factory, configures the expression parser and launches an Effect on the
 * scope. Each submit builds a ComputeTask that refers back to this Computer and to the shared list
 * factory, attaches a ComputeObserver, and launches a ComputerRunner for the task on the same
 * scope.
 */
package expr;

import app.actions.AppMessageHandler;
import app.actions.MessageLambda;
import app.bitmap.Loader;
import app.bitmap.MediaDataProvider;
import app.cache.ModalCache;
import app.cache.ResultCache;
import app.cache2.AppLogger;
import app.cache2.Path2;
import app.colorpicker.CoroutineScopes;
import app.delay.PriorityChannels;
import billing.Availability;
import dispatchers.DispatcherDefaults;
import filters.ColorFilters;
import functions.ActionCallback;
import functions.SuspendFunction2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import parser.ExpressionParser;
import render.RenderState;

public final class Computer {
    public final MemoryHandler context;
    public final Loader resolver;
    public final NodeTag options;
    public final Environment2 env;
    public final ResultCache timeStamps;
    public final Function1 sink;
    public final CoroutineScope scope;
    /** The stats of the last 60 evaluations (ComputeTimeData), newest last. */
    public final Path2 queue;
    public final PriorityChannels scheduler;
    /**
     * The one list factory that is handed to every ComputeTask built by submit.
     */
    public final ListFactory cache;
    /** Runs the evaluations that tasks queue, one at a time, off the scheduler's coroutine. */
    public final java.util.concurrent.ExecutorService taskQueue = java.util.concurrent.Executors.newSingleThreadExecutor();
    /** The progress (0 to 1) of the task being evaluated, as its observers publish it. */
    public final kotlinx.coroutines.flow.MutableStateFlow progress = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(0.0f);

    public Computer(MemoryHandler context, MediaDataProvider resolver, RenderState options, Environment2 env, ModalCache timeStamps, AppMessageHandler sink) {
        this.context = context;
        this.resolver = resolver;
        this.options = options;
        this.env = env;
        this.timeStamps = timeStamps;
        this.sink = sink;
        this.scope = CoroutineScopes.createScope(DispatcherDefaults.INSTANCE);
        this.queue = new Path2(60);
        ExpressionParser.configure$default(0, null, 7);
        this.scheduler = new PriorityChannels();
        this.cache = new ListFactory();
        // Launched during construction, so this Effect shares its scope with every runner that
        // submit starts later.
        ColorFilters.launch(this.scope, null, 0, new Effect(this, null), 3);
        AppLogger.INSTANCE.warnLazy("Computer", MessageLambda.channelClosed);
    }

    // Each set bit in mask selects the default for the matching argument
    public static void submit$default(Computer computer, ExprNode node, ActionCallback timeStampProducer, long timestamp, int resolution, int priority, int evalType, TimingStats stats, Availability availability, ma.n_2 fallback, int mask) {
        // Bit 0x80 is not a default for a passed value; it is itself the preferCachedValue flag.
        // Example: mask 0x30 submits with priority 0 and evalType 1, the given timeStampProducer
        // and stats, and preferCachedValue false. Timestamp, resolution and fallback are always
        // passed through unchanged.
        computer.submit(node, (mask & 2) != 0 ? MessageLambda.nullValue : timeStampProducer, timestamp, resolution,
                (mask & 0x10) != 0 ? 0 : priority, (mask & 0x20) != 0 ? 1 : evalType,
                (mask & 0x40) != 0 ? null : stats, (mask & 0x80) != 0,
                (mask & 0x100) != 0 ? null : availability, fallback);
    }

    public final void submit(ExprNode node, ActionCallback timeStampProducer, long timestamp, int resolution, int priority, int evalType, TimingStats stats, boolean preferCachedValue, Availability availability, ma.n_2 fallback) {
        // Each call makes a new task; nothing here checks whether the same node was already
        // submitted.
        ComputeTask task = new ComputeTask(node, resolution, priority, evalType, stats, this, timeStampProducer, timestamp, this.cache, preferCachedValue, availability, fallback);
        ComputeObserver observer = new ComputeObserver(this);
        // The listener is attached before the runner is launched below, so it is already in place
        // when the task starts.
        task.listeners.add(observer);

        AppLogger.INSTANCE.debug("Computer",
                hashCode() + "- SUBMITTED Task " + task.hashCode() + " at resolution " + task.resolution + " and priority " + priority);
        ComputerRunner job = new ComputerRunner(this, task, null);

        ColorFilters.launch(this.scope, null, 0, job, 3);
    }
}
