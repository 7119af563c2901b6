/*
 * Supplies a log message built from two strings, and value picks the wording: 0 describes a
 * navigation change, 1 a product and its type, and any other value a version comparison. p()
 * returns this message for every value.
 */
package app.actions;

// DescriptionLambda
public final class DescriptionLambda extends na.j_2 implements ma.a_2 {
    public final String stored;
    public final String incoming;
    public final int value;

    public DescriptionLambda(int value, String str, String str2) {
        super(0);
        this.value = value;
        this.stored = str;
        this.incoming = str2;
    }

    public final String describe() {
        switch (value) {
            case 0:
                // A null route prints as "null", so DescriptionLambda(0, null, "video") gives
                // "navigated from null to video".
                return "navigated from " + stored + " to " + incoming;
            case 1:
                return "product " + stored + " of type " + incoming;
            default:
                return "lastSeenVersion " + stored + " vs mostRecentVersion " + incoming;
        }
    }

    @Override
    public final Object p() {
        switch (value) {
            case 0:
            case 1:
            default:
                return describe();
        }
    }
}
