/*
 * Lazily builds a log line naming the updated expression, the session's current expression and the
 * time the update took.
 */
package app.effects2;

import expr.ExprNode;

public final class UpdateLogMessage extends na.j_2 implements ma.a_2 {
  public final ExprNode $expr;
  public final EditSession $state;
  public final long $endTime;
  public final long $startTime;

  public UpdateLogMessage(ExprNode expr, EditSession state, long endTime, long startTime) {
    super(0);
    this.$expr = expr;
    this.$state = state;
    this.$endTime = endTime;
    this.$startTime = startTime;
  }

  @Override public final Object p() {
    // The difference is scaled by 1e-6 to give milliseconds from nanoseconds; for example, start
    // 1,000,000 and end 3,500,000 give 2.5ms.
    return "update " + this.$expr + " currentExpr=" + this.$state.currentExpr + " - took " + (double) (this.$endTime - this.$startTime) * 1.0E-6d + "ms";
  }
}
