package app.reflect;

import java.util.List;

/**
 * Stands in for kotlin-reflect's KTypeParameterImpl (internal there) under a made-up name: descriptor is
 * its type parameter's descriptor, whose getUpperBounds gives the parameter's bounds (sc.x_2, Kotlin types; each becomes an xa.j1_2).
 */
public final class BoundHolder {
    /** A type parameter's descriptor: getUpperBounds gives its bounds (Kotlin types). */
    public interface Descriptor {
        List getUpperBounds();
    }

    public final Descriptor descriptor;

    public BoundHolder(Descriptor descriptor) {
        this.descriptor = descriptor;
    }
}
