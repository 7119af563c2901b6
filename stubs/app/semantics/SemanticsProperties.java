package app.semantics;

import reflect.Property;

/**
 * Stand-in (stubs/) for the delegated-property table of Compose's semantics properties under a made-up
 * name; the stand-in keys ignore the property handed to setValue, so its entries stay empty.
 */
public final class SemanticsProperties {
    public static final Property[] keys = new Property[8];

    private SemanticsProperties() {
    }
}
