/*
 * A zero-argument function whose result depends on kind. Kind 0 returns flag as a Boolean, and
 * every other kind returns the text label built by describe.
 */
package app.dispatch;

public final class StateLabelLambda extends na.j_2 implements ma.a_2 {
    public final int kind;
    public final boolean flag;

    public StateLabelLambda(int i, boolean z) {
        super(0);
        this.kind = i;
        this.flag = z;
    }

    /**
     * Kinds 1 and 2 have their own prefixes, and any other kind, 0 included, uses the
     * showVideoButtonFlow prefix. For example, kind 2 with true gives "modifierMode set to true".
     */
    public final String describe() {
        int i = this.kind;
        boolean z = this.flag;
        switch (i) {
            case 1:
                return "starting state = " + z;
            case 2:
                return "modifierMode set to " + z;
            default:
                return "showVideoButtonFlow = " + z;
        }
    }

    @Override
    public final Object p() {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(this.flag);
            case 1:
                return describe();
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
