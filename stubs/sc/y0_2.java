package sc;

/**
 * Stands in for kotlin-reflect's TypeProjection under its shrunk name: d isStarProjection, b getType,
 * c getProjectionKind (invariant, in, out).
 * Part of the plain stand-in for kotlin-reflect's own internals that the shrinker merged into the app's lambdas
 * (MultiTask, ValueMapper, DebugMessage): kotlin-reflect keeps these internal, with private members, and nothing
 * in the app makes such values; the real kotlin-reflect on the class path serves reflection.
 */
public interface y0_2 {
    boolean d();

    x_2 b();

    Enum c();
}
