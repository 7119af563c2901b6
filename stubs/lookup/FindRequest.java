package lookup;

/**
 * Stands in for kotlin-reflect's JavaClassFinder.Request under a made-up name: the class id, its outer Java class
 * when known, and the mask of the arguments left to their defaults.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class FindRequest {
    public final bc.b_2 classId;
    public final sb.g_2 outerClass;
    public final int mask;

    public FindRequest(bc.b_2 classId, sb.g_2 outerClass, int mask) {
        this.classId = classId;
        this.outerClass = outerClass;
        this.mask = mask;
    }
}
