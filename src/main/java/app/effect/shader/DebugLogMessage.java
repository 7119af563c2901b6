/*
 * Builds one debug log line from an EvalContext, with the integer kind set at construction
 * choosing the text. compute branches on kind: kind 1 runs the context's cancellation check and
 * yields Unit. Every other kind yields the string from describe, either the ExtractPalette call
 * line or the context's pending entries.
 */
package app.effect.shader;

import app.callbacks.ActionCallback;
import kotlin.Unit;
import app.ui2.AbstractLogMessage;
import app.util.CollectionUtils2;
import expr.EvalContext;

public final class DebugLogMessage extends AbstractLogMessage implements ActionCallback {
    

    public final EvalContext context;
    /**
     * 0 selects the ExtractPalette line. 1 makes compute run a cancellation check instead of
     * producing text. Any other value describes the pending dynamic environment, one entry per
     * line.
     */
    public final int kind;
    
    public DebugLogMessage(final EvalContext context, final int kind) {
        super(0);
        this.kind = kind;
        this.context = context;
    }
    
    @Override 
    public Object compute() {
        switch (this.kind) {
            case 0: {
                return this.describe();
            }
            case 1: {
                this.context.checkCancelled();
                return Unit.INSTANCE;
            }
            default: {
                return this.describe();
            }
        }
    }
    
    public String describe() {
        switch (this.kind) {
            case 0: {
                return "^^^ calling ExtractPalette ".concat(String.valueOf(this.context.type));
            }
            default: {
                return "dynamicEnv:\n ".concat(CollectionUtils2.joinToString(this.context.pending, "\n", null, null, null, 62));
            }
        }
    }
}
