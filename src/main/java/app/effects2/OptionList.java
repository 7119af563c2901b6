/*
 * Effect group that also carries a set of options fixed at construction.
 */
package app.effects2;

import java.util.Set;

public final class OptionList extends EffectGroup {
    public final Set options;

    public OptionList(String str, String str2, Set set) {
        super(str, str2, true, false, null, null, 120);
        int i = 2 << 0;
        this.options = set;
    }

    @Override
    public final Effect remove(int index) {
        // Removes the effect at the index from getEffects and returns it cast to Effect.
        return (Effect) getEffects().remove(index);
    }
}
