package version;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion;

/**
 * Stands in for kotlin-reflect's metadata version under a made-up name: is a real BinaryVersion (kotlin-reflect's
 * own), made from its version numbers, and prints as they do ("1.9.0").
 */
public final class HeaderVersion extends BinaryVersion {
    public HeaderVersion(int... numbers) {
        super(numbers);
    }
}
