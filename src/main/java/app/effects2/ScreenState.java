/*
 * Suspend lambda that publishes a node change to the editor view models. invoke builds a fresh
 * copy bound to the given continuation and runs its body at once. The body reads the model's
 * right-stack node and pushes it into the view model's selectedNode and menuStateFlow. It then
 * sets secondaryState to a change task and logs the elapsed time.
 */
package app.effects2;

import app.cache2.AppLogger;
import expr.NodeHolder2;
import kotlinx.coroutines.CoroutineScope;
import continuations.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import expr.ExprNode;
import expr.NodeChange;
import functions.SuspendFunction2;

/**
 * Observer of the selected expression (ModelActions flag 22): sets the view model's selection and
 * selected entry to it and queues the node change.
 */
public final class ScreenState extends SuspendLambda implements SuspendFunction2 {
    public final EditorViewModel2 vm;
    public final NodeChange nodeChange;

    public ScreenState(EditorViewModel2 vm, NodeChange nodeChange, Continuation continuation) {
        super(2, continuation);
        this.vm = vm;
        this.nodeChange = nodeChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit whatever invokeSuspend returns; the body never suspends, so the work
        // is done before invoke returns.
        ScreenState screenState = (ScreenState) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        screenState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ScreenState(this.vm, this.nodeChange, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The start time is taken before any work, so the logged timing covers the whole body.
        long nanoTime = System.nanoTime();
        AppLogger logger = AppLogger.INSTANCE;
        NodeChange change;
        EditorViewModel2 vm;
        // A kind 1 task goes to debug logging; the same class with kind 2 is what secondaryState
        // receives below.
        logger.debugLazy("RetainedModel", new RetainedModelTask(change = this.nodeChange, vm = this.vm, 1));
        EditorViewModel viewModel = vm.getViewModel();
        // The selection is set to the selected expression before its entry and the pending change
        // are published.
        NodeHolder2 nodeHolder = new NodeHolder2(vm.getModel().rightStack.node);
        viewModel.selectedNode.setValue(nodeHolder);
        // The root is read from the model again rather than taken from the holder built above.
        ExprNode root = vm.getModel().rightStack.node;
        EditorViewModel viewModel2 = vm.getViewModel();
        // The menu state gets a kind 3 NodeActionCallback bound to that root and to the outer view
        // model.
        NodeActionCallback modelNodeTask = new NodeActionCallback(root, vm, 3);
        viewModel2.menuStateFlow.setValue(modelNodeTask);
        RetainedModelTask changeTask = new RetainedModelTask(change, vm, 2);
        vm.secondaryState.setValue(changeTask);
        logger.logRetainedModel(nanoTime, MessageKind.SELECTED_EXPR_TIMING);
        return Unit.INSTANCE;
    }
}
