package generators;

import java.util.List;

/**
 * Stands in for kotlin-reflect's CompositeSyntheticJavaPartsProvider: each of its generators adds in turn.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class CompositeClassGenerator implements ClassGenerator {
    public final List<ClassGenerator> generators;

    public CompositeClassGenerator(List<ClassGenerator> generators) {
        this.generators = generators;
    }

    @Override
    public void generate(u6.b_2 context, db.g_2 owner, bc.f_2 name, List result) {
        for (ClassGenerator generator : generators) {
            generator.generate(context, owner, name, result);
        }
    }
}
