package app.reflect;

import java.util.List;

/** Stands in for kotlin-reflect's type-making helper (internal) under a made-up name: createType makes the type of these arguments. */
public final class TypeFactory {
    private TypeFactory() {
    }

    public static TypeHolder createType(List arguments) {
        return new TypeHolder(arguments);
    }
}
