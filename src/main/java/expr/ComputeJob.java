/*
 * Runs one evaluation of a ComputeTask's expression for the Computer and hands the outcome to a
 * callback. A kind-1 job does no work itself: running it submits a kind-0 copy with the same
 * fields to the computer's task queue. A kind-0 job drops itself when its task is stale and other
 * work waits in the scheduler's channels. Otherwise it evaluates with ExprEvaluator and may
 * evaluate procedural images again. It then logs timings and chooses result delivery, error
 * delivery or nothing by the result's status. Error-free runs also add their elapsed time to the
 * computer's queue.
 */
package expr;

import app.actions.MessageLambda;
import app.cache2.AppLogger;
import app.effect.ImageValue;
import billing.Availability;
import app.timing.Timings;
import app.timing.TimingsMessage;
import java.util.Iterator;

public final class ComputeJob extends na.j_2 implements ma.a_2, java.util.concurrent.Callable<Object> {
    /**
     * 0 makes run evaluate here; any other value makes run queue a kind-0 copy. The constructors
     * set only 0 and 1.
     */
    public final int kind;
    public final ma.n_2 callback;
    public final Computer computer;
    public final int depth;
    public final int handle;
    public final int precision;
    public final ExprNode root;
    public final ComputeTask task;

    /**
     * Builds the evaluating job (kind 0); the other constructor takes the computer first and
     * builds the queuing job.
     */
    public ComputeJob(int i, int i2, ComputeTask computeTask, Computer computer, int i3, ExprNode exprNode, ma.n_2 callback) {
        super(0);
        this.kind = 0;
        this.handle = i;
        this.precision = i2;
        this.task = computeTask;
        this.computer = computer;
        this.depth = i3;
        this.root = exprNode;
        this.callback = callback;
    }

    public ComputeJob(Computer computer, int i, int i2, ComputeTask computeTask, int i3, ExprNode exprNode, ma.n_2 callback) {
        super(0);
        this.kind = 1;
        this.computer = computer;
        this.handle = i;
        this.precision = i2;
        this.task = computeTask;
        this.depth = i3;
        this.root = exprNode;
        this.callback = callback;
    }

    public final Object run() {
        Computer computer = this.computer;
        switch (this.kind) {
            case 0: {
                long startNanos = System.nanoTime();
                // For example, precision 2 gives 1e-09 and precision 0 gives 0.5; the tolerance
                // and the handle make up the resolution settings.
                double tolerance = this.precision >= 1 ? 1e-09 : 0.5;
                int handle = this.handle;
                ResolutionChooser settings = new ResolutionChooser(tolerance, handle);
                ComputeTask task = this.task;
                Long current = (Long) task.timeStampProducer.p();
                // Stale means the producer's current timestamp is non-null and differs from the
                // one the task captured; a null timestamp never counts as stale.
                if (current != null && current.longValue() != task.timestamp) {
                    // Outdated request: give way if newer work is already queued.
                    boolean pending = false;
                    // Every channel is visited, and pending ends true if any one is non-empty; a
                    // stale task whose channels are all empty still runs.
                    Iterator iterator = computer.scheduler.channels.iterator();
                    while (iterator.hasNext()) {
                        kotlinx.coroutines.channels.ReceiveChannel queue = (kotlinx.coroutines.channels.Channel) iterator.next();
                        if (!pending && !queue.isEmpty()) {
                            pending = true;
                        }
                    }
                    if (pending) {
                        AppLogger.INSTANCE.debugLazy("Compute", new TaskSkippedLog(task, 1));
                        return kotlin.Unit.INSTANCE;
                    }
                }
                AppLogger appLogger = AppLogger.INSTANCE;
                appLogger.debugLazy("Compute", new EvalTaskDefineLog(task, handle, 1));
                Timings timings;
                // The stopwatch starts before the context is built, so the measured time covers
                // evaluation and any second evaluation.
                if (AppLogger.timingsEnabled) {
                    timings = new Timings();
                    timings.stopwatch.start();
                } else {
                    timings = null;
                }
                EvalContext evalContext = new EvalContext(computer.timeStamps, settings, task, computer.resolver, computer.options, this.depth, task.evalCache, timings);
                Availability licenseInfo = task.licenseInfo;
                // Only tasks with license info add a 'license' entry to the context's pending
                // list, and they add it before evaluation starts.
                if (licenseInfo != null) {
                    evalContext.pending.add(da.b0_2.p1(new ca.f_2("license", licenseInfo)));
                }
                // Holder whose x field carries the current Value; the second evaluation can
                // replace it, and the same holder goes to the status logs and to the delivery.
                na.v_2 result = new na.v_2();
                ExprNode node = task.expr;
                Environment2 environment = computer.env;
                Value value = ExprEvaluator.interpret(node, environment, evalContext);
                result.x = value;
                // When the result is an image that is a procedural form, the node is evaluated
                // again inside identity(source = node) for the actual image, which replaces it.
                if (task.recomputeSource) {
                    Object raw = value.payload;
                    ImageValue image = raw instanceof ImageValue ? (ImageValue) raw : null;
                    if ((image != null ? image.proceduralForm : null) != null) {
                        appLogger.debugLazy("Eval", MessageLambda.proceduralFormLog);
                        result.x = ExprEvaluator.interpret(new FunCall(new CachedNode("identity"), null, da.b0_2.p1(new ca.f_2("source", node)), 2), environment, evalContext);
                    }
                }
                Timings evalTimings = evalContext.timingsLogger;
                if (evalTimings != null) {
                    evalTimings.stopwatch.stop();
                    // Label example: handle 7 gives "7 :: " followed by the expression node's
                    // text.
                    evalTimings.setLabel(handle + " :: " + node);
                    appLogger.debugLazy("Timings", new TimingsMessage(evalTimings, 1));
                }
                // Ordinal 2 delivers nothing and only logs at debug level; 3 takes the error path;
                // any other ordinal takes the result path.
                int status = app.enums.LocationMapper.ordinal(((Value) result.x).status);
                if (status != 2) {
                    kotlinx.coroutines.CoroutineScope scope = computer.scope;
                    ma.n_2 callback = this.callback;
                    ma.n_2 delivery;
                    if (status != 3) {
                        // Only results with zero errors record a timing sample, keyed by depth,
                        // handle and the root node's signature.
                        if (((Value) result.x).errorCount == 0) {
                            // Nanoseconds to milliseconds, measured from the start of run:
                            // 2,500,000 ns times 1e-06 gives 2.5 ms.
                            double elapsedMs = (System.nanoTime() - startNanos) * 1e-06;
                            computer.queue.add(new ComputeTimeData(this.depth, this.handle, elapsedMs, this.root.computeSignature()));
                        }
                        appLogger.debugLazy("Compute", new EvalTaskStatusLog(task, handle, result, 2));
                        delivery = new DeliverResult(callback, result, null);
                    } else {
                        appLogger.warnLazy("Compute", new EvalTaskStatusLog(task, handle, result, 1));
                        delivery = new DeliverError(callback, result, null);
                    }
                    // Both delivery paths pass the chosen delivery object, which holds the
                    // callback and the result holder, to c1.c_2.a0 with the computer's coroutine
                    // scope.
                    c1.c_2.a0(scope, null, 0, delivery, 3);
                } else {
                    appLogger.debugLazy("Compute", new EvalTaskStatusLog(task, handle, result, 0));
                }
                return kotlin.Unit.INSTANCE;
            }
            default:
                // Queues a fresh kind-0 job that carries every field of this one, so evaluation
                // happens only when the task queue runs it.
                computer.taskQueue.submit(new ComputeJob(this.handle, this.precision, this.task, computer, this.depth, this.root, this.callback));
                return kotlin.Unit.INSTANCE;
        }
    }

    /** The computer's task queue runs a queued job through call. */
    @Override
    public final Object call() {
        return run();
    }

    @Override // ma.a_2
    public final Object p() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                run();
                return unit;
            default:
                run();
                return unit;
        }
    }
}
