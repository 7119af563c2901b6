package app.cache2;

import java.util.HashSet;

/**
 * One process-wide mutable HashSet, shared through a static field.
 */
public abstract class Registry {
    public static final HashSet entries = new HashSet();
}
