/*
 * Builds, on demand, a debug line for one named argument of a function call: the argument's name,
 * the entry the call's namedArguments map holds under that name, and then the whole map after a
 * slash. Both kind values take identical branches, so kind never changes the output.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import expr.CachedNode;
import expr.FunCall;
import functions.ActionCallback;

public final class ArgumentRow extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final CachedNode argument;
    public final FunCall table;

    public ArgumentRow(CachedNode cachedNode, FunCall funCall, int i) {
        super(0);
        this.kind = i;
        this.argument = cachedNode;
        this.table = funCall;
    }

    public final String describe() {
        int i = this.kind;
        FunCall funCall = this.table;
        CachedNode cachedNode = this.argument;
        switch (i) {
            case 0:
                // The entry is looked up by the argument's name each time this runs, so the text
                // shows the map as it is when call is invoked, not as it was at construction.
                return "arg " + cachedNode.name + " = " + funCall.namedArguments.get(cachedNode.name) + " / " + funCall.namedArguments;
            default:
                return "arg " + cachedNode.name + " = " + funCall.namedArguments.get(cachedNode.name) + " / " + funCall.namedArguments;
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        switch (i) {
            case 0:
                return describe();
            default:
                return describe();
        }
    }
}
