package l0;

/** Stand-in (stubs/) for Compose's ComposableLambda under its obfuscated name; B is invoke with three arguments. */
public interface b_2 extends lambdas.ComposableLambda {
    default Object B(Object p1, Object composer, Object changed) {
        return invoke(p1, composer, changed);
    }
}
