package helpers;

import compose.runtime.internal.Composer;
import compose.runtime.internal.Composer2;
import compose.runtime.internal.b2_2;

/**
 * The two steps that the inlined Row and Column bodies of the effect panel share: the last node
 * setter before the content, and the call of the materialized modifier's content (the same steps as
 * animation.AnimationHelpers.createLayoutGuard and applyEffect, with the composer passed once more).
 */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /** Sets the value on the current node, lets the node be reused and wraps the composer as the content's updater. */
    public static b2_2 updateAndWrap(Composer composer, Object value, Object setter, Composer2 composerImpl, Composer child) {
        g5.g_2.Z0(composer, value, setter);
        composerImpl.q();
        return new b2_2(child);
    }

    /** Runs the materialized modifier content with the updater, then opens the content's group. */
    public static void invokeContent(int changed, l0.b_2 content, Object updater, Composer composer, Composer2 composerImpl, int groupKey) {
        content.B(updater, composer, changed);
        composerImpl.X(groupKey);
    }
}
