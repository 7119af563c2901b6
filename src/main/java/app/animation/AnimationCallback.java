package app.animation;

import app.selector.CellLayout;
import app.selector.TreeLayout;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Restart block of a tree cell's composable, kept in its recompose scope: kind 14 runs
 * TreeLayout.EyeIcon again for the same cell, with the changed flags marked as forced.
 */
public final class AnimationCallback extends Lambda<Object> implements ma.n_2 {
    public final CellLayout cellLayout;
    public final int changed;
    public final int kind;

    public AnimationCallback(CellLayout cellLayout, int changed, int kind) {
        super(2);
        this.cellLayout = cellLayout;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object C(Object composer, Object force) {
        TreeLayout.EyeIcon(this.cellLayout, (e0.i_2) composer, runtime.ComposeRuntime.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
