/*
 * Holds a set of library version entries and offers a volatile static field for one shared
 * instance.
 */
package app.version;

import java.util.HashSet;
import java.util.Set;

public final class LibraryRegistry {
    public static volatile LibraryRegistry instance;
    public final Set versions;

    public LibraryRegistry(int i) {
        // every mode starts with an empty set
        this((HashSet) (i != 1 ? new HashSet() : new HashSet()));
    }

    public LibraryRegistry(HashSet hashSet) {
        this.versions = hashSet;
    }
}
