package xa;

/**
 * Stands in for kotlin-reflect's ReflectProperties.LazySoftVal (internal there) under its shrunk name:
 * a value that its initializer computes on demand; p = invoke.
 */
public abstract class n1_2 {
    public abstract Object p();
}
