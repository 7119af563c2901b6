/*
 * Produces a log line about a FunCall when p() is called, with the wording selected by mode.
 */
package expr;

import ma.a_2;
import app.ui2.j_2;

public final class FunctionLog extends j_2 implements a_2 {
    public final int mode;
    public final FunCall call;

    public FunctionLog(FunCall functionCall, int mode) {
        super(0);
        this.mode = mode;
        this.call = functionCall;
    }

    public String invoke() {
        // Mode 0 prints only the called function, and modes 1 to 3 print the whole call after a
        // fixed label. Any other mode uses the video node label.
        switch(this.mode) {
            case 0:
                return "Function=" + call.function;
            case 1:
                return "£££ stored in cache : " + call;
            case 2:
                return "applied custom effect: " + call;
            case 3:
                return "Lambda Modifier - new node = " + call;
            default:
                return "Video node is " + call;
        }
    }

    @Override
    public Object p() {
        return invoke();
    }
}
