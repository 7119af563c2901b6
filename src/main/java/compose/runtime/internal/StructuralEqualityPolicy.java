/*
 * Equality policy that treats values as equivalent when Intrinsics.areEqual reports them equal,
 * rather than by reference as ReferentialEqualityPolicy does; INSTANCE is shared.
 */
package compose.runtime.internal;

import intrinsics.Intrinsics;

public final class StructuralEqualityPolicy implements EqualityPolicy {
    public static final StructuralEqualityPolicy INSTANCE = new StructuralEqualityPolicy();

    @Override // compose.runtime.internal.EqualityPolicy
    public final boolean equivalent(Object obj, Object obj2) {
        return Intrinsics.areEqual(obj, obj2);
    }

    @Override
    public final String toString() {
        return "StructuralEqualityPolicy";
    }
}
