package qualifiers;

/**
 * Stands in for kotlin-reflect's TypeEnhancementInfo under a made-up name: the qualifiers given for type positions by index.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class QualifierTable {
    public final java.util.Map<Integer, Qualifier> byIndex;

    public QualifierTable(java.util.Map<Integer, Qualifier> byIndex) {
        this.byIndex = byIndex;
    }
}
