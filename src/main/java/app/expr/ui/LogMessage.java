/*
 * Holds a numeric value and a kind code, and turns them into a one-line log text when asked. p()
 * passes every kind to buildMessage. buildMessage picks one of seven templates for kinds 0 to 6
 * and uses a catch-all template for any other int, negative ones included.
 */
package app.expr.ui;

public final class LogMessage extends na.j_2 implements ma.a_2 {

    public final int kind;
    public final double value;

    /**
     * Arguments come value first, then kind, which is the reverse of the field order.
     */
    public LogMessage(double d2, int n) {
        super(0);
        this.kind = n;
        this.value = d2;
    }
    /**
     * Each template appends the double with StringBuilder's default formatting, so 3 prints as
     * "3.0". Fallback example: kind 9 and value 5 give "cleared cached frames in 5.0ms)", with no
     * space before "ms", unlike kind 2.
     */
    public final String buildMessage() {
        int n = kind;
        double val = value;
        StringBuilder sb;
        switch (n) {
        case 0: 
            sb = new StringBuilder();
            sb.append("Updating to value = ");
            sb.append(val);
            return sb.toString();
        case 1: 
            sb = new StringBuilder();
            sb.append("Cancelling load video at frame ");
            sb.append(val);
            return sb.toString();
        case 2: 
            sb = new StringBuilder();
            sb.append("Got font in ");
            sb.append(val);
            sb.append(" ms");
            return sb.toString();
        case 3: 
            sb = new StringBuilder();
            sb.append("Task cancelled during XXX at ");
            // Kind 3 multiplies the value by 100 before rounding. For example, 0.4567 becomes
            // 45.67 and rints to 46.0. Math.rint sends ties to the even neighbour, so 0.125 gives
            // 12.0.
            sb.append(Math.rint(val * 100.0));
            sb.append("%");
            return sb.toString();
        case 4: 
            sb = new StringBuilder();
            sb.append("call to RandomEffect.getNewNode() - randomizeParameters at ");
            sb.append(val);
            return sb.toString();
        case 5: 
            sb = new StringBuilder();
            sb.append("#=# about to call setAR(");
            sb.append(val);
            sb.append(")");
            return sb.toString();
        case 6: 
            sb = new StringBuilder();
            sb.append("updating fps: ");
            sb.append(val);
            return sb.toString();
        }
        sb = new StringBuilder();
        sb.append("cleared cached frames in ");
        sb.append(val);
        sb.append("ms)");
        return (String)sb.toString();
    }
    @Override
    public final Object p() {
        // Every case, default included, returns buildMessage(), so the switch never changes the
        // result.
        switch (this.kind) {
            default: {
                return this.buildMessage();
            }
            case 0: {
                return this.buildMessage();
            }
            case 1: {
                return this.buildMessage();
            }
            case 2: {
                return this.buildMessage();
            }
            case 3: {
                return this.buildMessage();
            }
            case 4: {
                return this.buildMessage();
            }
            case 5: {
                return this.buildMessage();
            }
            case 6: 
        }
        return this.buildMessage();
    }
}
