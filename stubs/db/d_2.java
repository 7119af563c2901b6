package db;

/**
 * Stands in for kotlin-reflect's CallableDescriptor under its shrunk name: F0 is getValueParameters.
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public interface d_2 extends l_2 {
    java.util.List F0();
}
