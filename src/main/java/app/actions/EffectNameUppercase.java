/*
 * Returns the effect's name upper-cased as-is, with no label lookup and hyphens kept, so
 * "color-shift" becomes "COLOR-SHIFT"; the second argument is only checked for null.
 */
package app.actions;

import checks.Intrinsics;
import app.effects2.Effect;
import functions.SuspendFunction2;
import app.ui2.AbstractLogMessage;

public final class EffectNameUppercase extends AbstractLogMessage implements SuspendFunction2 {
    public static final EffectNameUppercase INSTANCE = new EffectNameUppercase();

    public EffectNameUppercase() {
        super(2);
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object p0, Object p1) {
        Effect effect = (Effect) p0;
        String str = (String) p1;
        Intrinsics.checkNotNullParameter(effect, "effect");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 1>");
        String upperCase = effect.getEffectName().toUpperCase();
        Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase()");
        return upperCase;
    }
}
