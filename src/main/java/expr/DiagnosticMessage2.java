/*
 * A lazy log message that formats the value in state.x into one of several fixed texts chosen by
 * kind.
 */
package expr;

public final class DiagnosticMessage2 extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final na.t_2 state;

    public DiagnosticMessage2(na.t_2 state, int i) {
        super(0);
        this.kind = i;
        this.state = state;
    }

    /**
     * Kinds 0 to 4 report signature iterations, expr size, version, data area count and source
     * area count; 5 and 6 both report a handle that already exists; any other kind reports a
     * created handle. Example: kind 2 with x equal to 3 gives "Got version: 3".
     */
    public final String describe() {
        int i = this.kind;
        na.t_2 state = this.state;
        switch (i) {
            case 0:
                return androidx.activity.g_2.j(new StringBuilder("signature required "), state.x, " iterations");
            case 1:
                return "Got expr size: " + state.x;
            case 2:
                return "Got version: " + state.x;
            case 3:
                return "Got data area count: " + state.x;
            case 4:
                return "Got source area count: " + state.x;
            case 5:
                return androidx.activity.g_2.j(new StringBuilder("~~ program with handle "), state.x, " ALREADY exists!");
            case 6:
                return androidx.activity.g_2.j(new StringBuilder("~~ program with handle "), state.x, " ALREADY exists!");
            default:
                return "~~ created program handle = " + state.x;
        }
    }

    @Override // ma.a_2
    public final Object p() {
        // Every branch returns describe(), so kind matters only inside describe.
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
            default:
                return describe();
        }
    }
}
