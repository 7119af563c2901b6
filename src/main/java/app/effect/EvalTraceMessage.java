/*
 * Builds the text of a trace line for one stage of a GLImageProcedure's evaluation, chosen by an
 * integer kind. The constructor fixes kind and node, and message() maps kinds 0 to 6 to fixed
 * stage texts, each prefixed with "%%% " and the node's string form. p() returns the same string
 * for every kind.
 */
package app.effect;

import ma.a_2;
import app.ui2.j_2;

public final class EvalTraceMessage extends j_2 implements a_2 {
    /**
     * Stage code: 0 through 6 each pick a named step, and any other value, negative ones included,
     * falls to the default "got sources" text.
     */
    public final int kind;
    public final GLImageProcedure node;

    public EvalTraceMessage(GLImageProcedure gLImageProcedure, int i) {
        super(0);
        this.kind = i;
        this.node = gLImageProcedure;
    }

    public final String message() {
        switch (this.kind) {
            case 0:
                return "%%% " + this.node + " eval(): before scheduleBlocking: getTexture";
            case 1:
                return "%%% " + this.node + " eval(): before getTexture";
            case 2:
                return "%%% " + this.node + " eval(): after getTexture";
            case 3:
                return "%%% " + this.node + " eval(): sources processed";
            case 4:
                return "%%% " + this.node + " eval(): params processed";
            case 5:
                return "%%% " + this.node + " eval(): before runProgram";
            case 6:
                return "%%% " + this.node + " start eval()";
            default:
                return "%%% " + this.node + " eval(): got sources";
        }
    }

    /**
     * Every branch returns message(), so the kind only matters through the switch inside
     * message().
     */
    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return message();
            case 1:
                return message();
            case 2:
                return message();
            case 3:
                return message();
            case 4:
                return message();
            case 5:
                return message();
            case 6:
                return message();
            default:
                return message();
        }
    }
}
