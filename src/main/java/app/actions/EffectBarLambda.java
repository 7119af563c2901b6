/*
 * Supplies effect bar log text for an effect list and an effect, with the wording chosen by value.
 * Value 1 instead logs a value 0 message under the EffectBar tag and returns Unit.
 */
package app.actions;

import app.cache2.AppLogger;

import app.effects2.Effect;
import app.effects2.EffectList;

// EffectBarLambda
public final class EffectBarLambda extends na.j_2 implements ma.a_2 {
    public final EffectList group;
    public final Effect effect;
    public final int value;

    public EffectBarLambda(int value, Effect effect, EffectList group) {
        super(0);
        this.value = value;
        this.group = group;
        this.effect = effect;
    }

    public final String describe() {
        switch (value) {
            case 0:
                // A null effect contributes hash 0 instead of failing, but group must be non-null
                // here.
                return "EffectBar5 recompose on " + group.hashCode() + " and " + (effect != null ? effect.hashCode() : 0) + ": " + da.t_2.j2(group);
            case 2:
                return "lastUsedEffectPerEffectGroup for " + group + " set to " + effect;
            default:
                return "getStartingEffect lastUsedEffectPerEffectGroup on " + group + " is " + effect;
        }
    }

    @Override
    public final Object p() {
        switch (value) {
            case 0:
                return describe();
            case 1:
                // A fresh value 0 instance lets debugLazy build the recompose text from the same
                // effect and group.
                AppLogger.INSTANCE.debugLazy("EffectBar", new EffectBarLambda(0, effect, group));
                return kotlin.Unit.INSTANCE;
            case 2:
                return describe();
            default:
                return describe();
        }
    }
}
