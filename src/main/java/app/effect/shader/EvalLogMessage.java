/*
 * Formats evaluation trace lines about a single Value, with the integer kind choosing the text.
 * compute returns describe's string for every kind. Kinds 0 to 2 give fixed-prefix messages. Any
 * other kind reports the payload, or its timestamp when the payload is a TimestampedHeadList.
 */
package app.effect.shader;

import app.cache2.TimestampedHeadList;
import app.callbacks.ActionCallback;
import app.ui2.AbstractLogMessage;
import expr.Value;

public final class EvalLogMessage extends AbstractLogMessage implements ActionCallback {
    

    public final int kind;
    public final Value value;
    
    public EvalLogMessage(final int kind, final Value value) {
        super(0);
        this.kind = kind;
        this.value = value;
    }
    
    @Override 
    public Object compute() {
        switch (this.kind) {
            case 0: {
                return this.describe();
            }
            case 1: {
                return this.describe();
            }
            case 2: {
                return this.describe();
            }
            default: {
                return this.describe();
            }
        }
    }
    
    public String describe() {
        switch (this.kind) {
            case 0: {
                // The hash code lets the log tell apart separate returned values whose printed
                // forms look the same.
                return "^^^ returning (" + this.value.hashCode() + ") " + this.value + " -  " + this.value.payload + ' ';
            }
            case 1: {
                return "MakeColorList: returning " + this.value.payload;
            }
            case 2: {
                return "eval completed and returns " + this.value;
            }
            default: {
                final Object payload = this.value.payload;
                // A TimestampedHeadList payload is reduced to its timestamp as text. Any other
                // payload uses its own toString.
                return payload instanceof TimestampedHeadList ? String.valueOf(((TimestampedHeadList) payload).getTimestamp()) : payload.toString();
            }
        }
    }
}
