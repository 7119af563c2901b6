/*
 * Formats a debug line about an EditSession's state, with kind choosing the part: bookmark count,
 * history size, registry size, or one of the four expression stacks. call returns that text for
 * every kind.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import functions.ActionCallback;

public final class ModelLogMessage extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EditSession model;

    public ModelLogMessage(EditSession editableSession, int i) {
        super(0);
        this.kind = i;
        this.model = editableSession;
    }

    /**
     * Kinds 0 and 1 produce the same text; for example, kind 2 with three history entries gives
     * "historyUp 3". Kinds 6 to 8 and the default print the stack node's childObserver hash code,
     * a space and the node itself, so a null node in those cases throws.
     */
    public final String describe() {
        int i = this.kind;
        EditSession editableSession = this.model;
        switch (i) {
            case 0:
                return "Bookmark count: " + editableSession.expressionRegistry.items.size();
            case 1:
                return "Bookmark count: " + editableSession.expressionRegistry.items.size();
            case 2:
                return "historyUp " + editableSession.history.history.size();
            case 3:
                return "insertEffectAtSelected selectedExpr: " + editableSession.rightStack.node;
            case 4:
                return "insert currentExpr=" + editableSession.scratchStack.node;
            case 5:
                return "size: " + editableSession.expressionRegistry.items.size();
            case 6:
                return "Set viewedExpr to " + editableSession.leftStack.node.childObserver.hashCode() + " " + editableSession.leftStack.node;
            case 7:
                return "Set selectedExpr to " + editableSession.rightStack.node.childObserver.hashCode() + " " + editableSession.rightStack.node;
            case 8:
                return "Set currentExpr to " + editableSession.scratchStack.node.childObserver.hashCode() + " " + editableSession.scratchStack.node;
            // Any kind from 9 upward, or a negative kind, reports the root stack.
            default:
                return "Set stableExpr to " + editableSession.rootStack.node.childObserver.hashCode() + " " + editableSession.rootStack.node;
        }
    }

    @Override // functions.ActionCallback
    public final Object call() {
        // Every branch delegates to describe, which does its own switch on the kind.
        switch (this.kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            case 2:
                return describe();
            case 3:
                return describe();
            case 4:
                return describe();
            case 5:
                return describe();
            case 6:
                return describe();
            case 7:
                return describe();
            case 8:
                return describe();
            default:
                return describe();
        }
    }
}
