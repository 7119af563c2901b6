/*
 * Coroutine body that logs, reads the editor's current left-stack node, and passes it with the
 * model to the view model's column items. C builds a fresh instance through h and runs l on it. l
 * wraps leftStack.node and the model in a NodeActionCallback, hands that to columnItems.j, and
 * then passes the earlier nanoTime reading to logRetainedModel under VIEWED_EXPR_TIMING.
 */
package app.effects2;

import app.cache2.AppLogger;
import expr.ExprNode;

public final class RetainModelRoutine extends ha.h_2 implements ma.n_2 {
	public final EditorViewModel2 model;

	public RetainModelRoutine(EditorViewModel2 model, kotlin.coroutines.Continuation continuation) {
		super(2, continuation);
		this.model = model;
	}

	@Override
	public final Object C(Object coroutineScope, Object continuation) {
		RetainModelRoutine routine = (RetainModelRoutine) h((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
		kotlin.Unit unit = kotlin.Unit.INSTANCE;
		routine.l(unit);
		return unit;
	}

	@Override
	public final kotlin.coroutines.Continuation h(Object value, kotlin.coroutines.Continuation continuation) {
		// The incoming value is dropped, and only model carries over to the new instance.
		return new RetainModelRoutine(model, continuation);
	}

	@Override
	public final Object l(Object obj) {
		n6.b_2.L0(obj);
		// The reading is taken before the debug log and the columnItems call, and it is passed as
		// the start time to logRetainedModel.
		long currentTime = System.nanoTime();
		AppLogger logger = AppLogger.INSTANCE;
		EditorViewModel2 model = this.model;
		logger.debugLazy("RetainedModel", new EditorAction(model, 23));

		ExprNode retainedModel = model.getModel().leftStack.node;
		EditorViewModel instance = model.getViewModel();
		NodeActionCallback task = new NodeActionCallback(retainedModel, model, 2);
		instance.columnItems.j(task);
		logger.logRetainedModel(currentTime, MessageKind.VIEWED_EXPR_TIMING);
		return kotlin.Unit.INSTANCE;
	}

}
