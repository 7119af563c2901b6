/*
 * Callback that yields either an effect list (classId 0) or a log line about it (any other
 * classId), produced only when invoked.
 */
package app.actions;

import app.effects2.EffectList;
import functions.ActionCallback;
import app.ui2.AbstractLogMessage;

public final class EffectLogMessage extends AbstractLogMessage implements ActionCallback {
    public final EffectList $effect;
    public final int classId;

    /**
     * The classId is the second argument, after the list.
     */
    public EffectLogMessage(EffectList effectList, int i) {
        super(0);
        this.classId = i;
        this.$effect = effectList;
    }

    public final String describe() {
        switch (this.classId) {
            case 1:
                return "Updating current effect list to " + this.$effect;
            default:
                // Calls getAllEffects each time the text is produced, so building the line costs a
                // full traversal of the list.
                return "computeSubEffectGroups on " + this.$effect + " group.getAllEffects " + this.$effect.getAllEffects();
        }
    }

    @Override // functions.ActionCallback
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // classId 0 returns the EffectList itself, not a String, so callers of that
                // variant must not treat the result as text.
                return this.$effect;
            case 1:
                return describe();
            default:
                return describe();
        }
    }
}
