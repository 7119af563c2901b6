/*
 * Keeps a kind code, a RenderBudget and a value. p() returns the text from describe(), which puts
 * a verb chosen by kind in front of RenderBudget.format of the value.
 */
package app.cache2;

import app.render.RenderBudget;

// Lazily describes an add, move or remove operation on a value.
public final class OperationMessage extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final RenderBudget model;
    public final Object value;

    public OperationMessage(RenderBudget scope, Object value, int kind) {
        super(0);
        this.kind = kind;
        this.model = scope;
        this.value = value;
    }

    public final String describe() {
        // Only kinds 0 and 1 have verbs of their own; any other value, including a negative one,
        // is labelled remove.
        switch (kind) {
            case 0:
                return "addFirst " + RenderBudget.format(value) + " ";
            case 1:
                return "moveFirst " + RenderBudget.format(value) + " ";
            default:
                return "remove " + RenderBudget.format(value) + " ";
        }
    }

    @Override
    public final Object p() {
        // All three branches call describe(), so p() returns the same text for every kind.
        switch (kind) {
            case 0:
                return describe();
            case 1:
                return describe();
            default:
                return describe();
        }
    }
}
