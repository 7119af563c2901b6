package binaries;

/**
 * Stands in for kotlin-reflect's KotlinJvmBinaryClass (a class file with Kotlin metadata) under a made-up name.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into app.dispatch2.SwitchLambda
 * (kinds 26-28 and its default): kotlin-reflect keeps these internal or private, and nothing in the app makes such values.
 */
public interface KotlinClass {
}
