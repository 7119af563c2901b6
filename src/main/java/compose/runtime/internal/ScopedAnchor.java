/*
 * Pairs a non-null RecomposeScope with an int index and an Anchor; only the anchor field can be
 * reassigned after construction.
 */
package compose.runtime.internal;

import anchors.Anchor;
import intrinsics.Intrinsics;

public final class ScopedAnchor {
    public Anchor anchor;
    public final int index;

    public final RecomposeScope scope;

    public ScopedAnchor(RecomposeScope scope, int i10, Anchor anchor) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        this.scope = scope;
        this.index = i10;
        this.anchor = anchor;
    }
}
