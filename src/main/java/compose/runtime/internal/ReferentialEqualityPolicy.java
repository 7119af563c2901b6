/*
 * Equality policy that counts two values as equivalent only when both references point to the same
 * object, nulls included; INSTANCE is the shared copy.
 */
package compose.runtime.internal;

public final class ReferentialEqualityPolicy implements EqualityPolicy {
    public static final ReferentialEqualityPolicy INSTANCE = new ReferentialEqualityPolicy();

    @Override // compose.runtime.internal.EqualityPolicy
    public final boolean equivalent(Object obj, Object obj2) {
        return obj == obj2;
    }

    @Override
    public final String toString() {
        return "ReferentialEqualityPolicy";
    }
}
