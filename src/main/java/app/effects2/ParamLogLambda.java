/*
 * Builds one labelled debug line about the parameter data of an EffectFromNode. invoke returns
 * describeParams for every kind. The fields are read when the line is built, so it shows their
 * values at that moment.
 */
package app.effects2;

import app.ui2.AbstractLogMessage;
import ma.ActionCallback;

public final class ParamLogLambda extends AbstractLogMessage implements ActionCallback {
    /**
     * Kinds 0 to 6 pick, in order, variableParams, paramIndices, paramBindings, bindingsByName,
     * paramValues, renamedParams and paramsByName. Any other value gets the "args by param:" line.
     */
    public final int kind;
    public final EffectFromNode params;

    public ParamLogLambda(EffectFromNode effectFromNode, int i) {
        super(0);
        this.kind = i;
        this.params = effectFromNode;
    }

    /**
     * Kind 4 and the default both print paramValues (its log label is argsByParamsOfExpr), under different labels.
     */
    public final String describeParams() {
        switch (this.kind) {
            case 0:
                // String concatenation prints a null field as "null" instead of throwing.
                return "variableParams = " + this.params.variableParams;
            case 1:
                return "variableIndexes = " + this.params.paramIndices;
            case 2:
                return "originalParameters = " + this.params.paramBindings;
            case 3:
                return "originalParametersMapped = " + this.params.bindingsByName;
            case 4:
                return "argsByParamsOfExpr = " + this.params.paramValues;
            case 5:
                return "aliases = " + this.params.renamedParams;
            case 6:
                return "paramsByTopName = " + this.params.paramsByName;
            default:
                return "args by param: " + this.params.paramValues;
        }
    }

    @Override // ma.ActionCallback
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return describeParams();
            case 1:
                return describeParams();
            case 2:
                return describeParams();
            case 3:
                return describeParams();
            case 4:
                return describeParams();
            case 5:
                return describeParams();
            case 6:
                return describeParams();
            default:
                return describeParams();
        }
    }
}
