package results;

/**
 * Stands in for the ArrayList that kotlin-reflect collects generated classes in, under a made-up name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public final class ResultList extends java.util.ArrayList<Object> {
}
