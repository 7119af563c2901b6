package app.effects2;

import app.preferences2.PrefKeys;
import expr.SortMode;
import java.util.Comparator;

/**
 * Orders effects for a SortMode: those whose tier the mode's licence meets before the others
 * (kind 0 sorts a group's own effects, kind 1 its child effects, the same way).
 */
public final class EffectSortComparator implements Comparator<Object> {
    public final int kind;
    public final SortMode sortMode;

    public EffectSortComparator(int kind, SortMode sortMode) {
        this.kind = kind;
        this.sortMode = sortMode;
    }

    private int rank(Object effect) {
        return PrefKeys.meetsLicense(((Effect) effect).tier, this.sortMode.license) ? 0 : 1;
    }

    @Override
    public int compare(Object a, Object b) {
        return Integer.compare(rank(a), rank(b));
    }
}
