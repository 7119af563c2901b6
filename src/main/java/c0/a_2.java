/*
 * Keeps every argument of one DrawTree call so that C can replay it later. C ignores its second
 * argument and passes its first on as the composer. It hands DrawTree the stored change mask with
 * its lowest bit set, after updateChangedFlags. It passes the defaults mask as stored.
 */
package c0;

import app.selector.MarkerTag;
import app.selector.TreeLayout;

/**
 * Restart block of TreeLayout.DrawTree, kept in its recompose scope: runs DrawTree again with the
 * same arguments, the changed flags marked as forced.
 */
public final class a_2 extends na.j_2 implements ma.n_2 {
    public final MarkerTag treeModel;
    public final MarkerTag selection;
    public final MarkerTag viewed;
    public final ma.k_2 onSelect;
    public final ma.k_2 onViewed;
    public final boolean expanded;
    public final ma.k_2 onExpansionChange;
    public final ma.p_2 dropDownContent;
    public final p0.l_2 modifier;
    /**
     * The caller's change bitmask. C ORs in 1 before each replay, so the stored value itself is
     * never altered.
     */
    public final int changed;
    public final int defaults;

    public a_2(MarkerTag treeModel, MarkerTag selection, MarkerTag viewed, ma.k_2 onSelect, ma.k_2 onViewed,
            boolean expanded, ma.k_2 onExpansionChange, ma.p_2 dropDownContent, p0.l_2 modifier, int changed,
            int defaults) {
        super(2);
        this.treeModel = treeModel;
        this.selection = selection;
        this.viewed = viewed;
        this.onSelect = onSelect;
        this.onViewed = onViewed;
        this.expanded = expanded;
        this.onExpansionChange = onExpansionChange;
        this.dropDownContent = dropDownContent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object C(Object composer, Object force) {
        // The composer must be an e0.i_2, or the cast throws ClassCastException.
        TreeLayout.DrawTree(this.treeModel, this.selection, this.viewed, this.onSelect, this.onViewed, this.expanded,
                this.onExpansionChange, this.dropDownContent, this.modifier, (e0.i_2) composer,
                runtime.ComposeRuntime.updateChangedFlags(this.changed | 1), this.defaults);
        // The replay yields only Unit, since DrawTree's own result is not used.
        return kotlin.Unit.INSTANCE;
    }
}
