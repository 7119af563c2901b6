package app.selector;

import app.cache2.SuspendCache;
import continuation.ContinuationImpl;
import kotlin.coroutines.Continuation;
import expr.ExprNode;

public final class ResultContinuation extends ContinuationImpl {
   public ExprNode item;
   public Object result;
   public int stateBits;
   public final SuspendCache owner;

   public ResultContinuation(SuspendCache owner, Continuation continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The result is stored first. Then the sign bit is set in stateBits before control returns
        // to getCached with this continuation and a null first argument.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.getCached(null, this);
    }
}
