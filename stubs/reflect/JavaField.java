package reflect;

/**
 * Stands in for kotlin-reflect's JavaField (a Java field seen by the descriptors) under a made-up name: its annotations.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public interface JavaField {
    java.util.Collection getAnnotations();
}
