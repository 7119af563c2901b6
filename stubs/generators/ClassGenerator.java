package generators;

/**
 * Stands in for kotlin-reflect's SyntheticJavaPartsProvider under a made-up name: adds the nested classes that it
 * generates for a class and a name to the result.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public interface ClassGenerator {
    void generate(u6.b_2 context, db.g_2 owner, bc.f_2 name, java.util.List result);
}
