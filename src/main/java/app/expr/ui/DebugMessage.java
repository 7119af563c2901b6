/*
 * Builds log text about one captured object, with variant picking one of seven message templates.
 * p() returns the string from runAction() for variants 0 through 6, and returns the captured
 * object itself for any other variant.
 */
package app.expr.ui;

public final class DebugMessage extends na.j_2 implements ma.a_2 {
    public final int variant;
    public final Object $it;

    public DebugMessage(int i, Object obj) {
        super(0);
        this.variant = i;
        this.$it = obj;
    }

    /**
     * Variant 1 calls getClass() and variant 4 calls toString() on the captured object, so both
     * throw on null. The other templates use string concatenation, which prints null as "null".
     * Variant 6 falls to the default template.
     */
    public final String runAction() {
        Object it = this.$it;
        switch (this.variant) {
            case 0:
                return "value = " + it;
            case 1:
                return "icon = " + it + " class: " + it.getClass();
            case 2:
                return "handling prospective bookmark: " + it;
            case 3:
                return "handling prospective custom effect: " + it;
            case 4:
                return it.toString();
            case 5:
                return "Major Node change " + it + ", will update Parameters";
            default:
                return "getBitmapForAndroid " + it;
        }
    }

    @Override
    public final Object p() {
        switch (this.variant) {
            case 0:
                return runAction();
            case 1:
                return runAction();
            case 2:
                return runAction();
            case 3:
                return runAction();
            case 4:
                return runAction();
            case 5:
                return runAction();
            case 6:
                return runAction();
            default:
                return this.$it;
        }
    }
}
