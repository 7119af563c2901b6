package app.effects2;

import app.ui2.AbstractLogMessage;
import ma.ActionCallback;

public final class ParamLogLambda extends AbstractLogMessage implements ActionCallback {
    public final int kind;
    public final EffectFromNode params;

    public ParamLogLambda(EffectFromNode effectFromNode, int i) {
        super(0);
        this.kind = i;
        this.params = effectFromNode;
    }

    /**
     * Kind 4 and the default both print argsByParamsOfExpr, under different labels.
     */
    public final String describeParams() {
        switch (this.kind) {
            case 0:
                return "variableParams = " + this.params.variableParams;
            case 1:
                return "variableIndexes = " + this.params.variableIndexes;
            case 2:
                return "originalParameters = " + this.params.originalParameters;
            case 3:
                return "originalParametersMapped = " + this.params.originalParametersMapped;
            case 4:
                return "argsByParamsOfExpr = " + this.params.argsByParamsOfExpr;
            case 5:
                return "aliases = " + this.params.aliases;
            case 6:
                return "paramsByTopName = " + this.params.paramsByTopName;
            default:
                return "args by param: " + this.params.argsByParamsOfExpr;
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
