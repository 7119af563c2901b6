/*
 * Coroutine body that pushes the retained model's current expression into the view model and times
 * the work. In order, it logs a start entry and copies the expression text into searchText. It
 * then sets the busy flag to false and publishes a NodeActionCallback for the expression as menu
 * items. Next it publishes an ActionTask for the snapshot's change as primary state. Last, it logs
 * an end entry and the elapsed time under CURRENT_EXPR_TIMING. The scope passed to h is stored in
 * latestValue, and l reads it back.
 */
package app.effects2;

import app.cache2.AppLogger;
import expr.ExprNode;
import expr.NodeChange;

public final class RetainedModelSync extends ha.h_2 implements ma.n_2 {
  public Object latestValue;
  public final NodeChange $snapshot;
  public final EditorViewModel2 $retained;

  public RetainedModelSync(EditorViewModel2 retained, NodeChange snapshot, kotlin.coroutines.Continuation p) {
    super(2, p);
    this.$retained = retained;
    this.$snapshot = snapshot;
  }

  @Override public final Object C(Object p0, Object p1) {
    ((RetainedModelSync) h((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).l(kotlin.Unit.INSTANCE);
    return kotlin.Unit.INSTANCE;
  }

  @Override public final kotlin.coroutines.Continuation h(Object p0, kotlin.coroutines.Continuation p1) {
    RetainedModelSync function = new RetainedModelSync(this.$retained, this.$snapshot, p1);
    // l reads this field back as its coroutine scope, so h must store it before the body runs.
    function.latestValue = p0;
    return function;
  }

  @Override public final Object l(Object p0) {
    kotlinx.coroutines.CoroutineScope coroutineScope;
    EditorViewModel model;
    Object out;
    long save;
    n6.b_2.L0(p0);
    coroutineScope = (kotlinx.coroutines.CoroutineScope) this.latestValue;
    // Taken before any step, so the logged timing covers the whole sync.
    save = System.nanoTime();
    AppLogger.INSTANCE.debugLazy("RetainedModel", new EditorAction(this.$retained, 21));
    model = this.$retained.getViewModel();
    String exprText = this.$retained.getModel().currentExpr.node.toString();
    model.searchText.j(exprText);
    q6.e_2.T(coroutineScope.getCoroutineContext());
    ExprNode oldExpr = this.$retained.getModel().currentExpr.node;
    this.$retained.getViewModel().isBusyFlag.j(Boolean.FALSE);
    model = this.$retained.getViewModel();
    NodeActionCallback task = new NodeActionCallback(oldExpr, this.$retained, 1);
    model.menuItems.j(task);
    q6.e_2.T(coroutineScope.getCoroutineContext());
    out = this.$snapshot.change;
    ActionTask effectApply = new ActionTask(out, 1, this.$retained);
    this.$retained.primaryState.j(effectApply);
    q6.e_2.T(coroutineScope.getCoroutineContext());
    AppLogger.INSTANCE.debugLazy("RetainedModel", new EditorAction(this.$retained, 22));
    AppLogger.INSTANCE.logRetainedModel(save, MessageKind.CURRENT_EXPR_TIMING);
    return kotlin.Unit.INSTANCE;
  }
}
